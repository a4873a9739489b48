// Stand-in for AppLovin MAX's load error (no ad service here).
package com.applovin.mediation;

public interface MaxError {
}
