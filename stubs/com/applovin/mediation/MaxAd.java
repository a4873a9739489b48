// Stand-in for AppLovin MAX's ad (no ad service here).
package com.applovin.mediation;

public interface MaxAd {
}
