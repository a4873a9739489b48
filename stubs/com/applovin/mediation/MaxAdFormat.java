// Stand-in for AppLovin MAX's ad formats (no ad service here).
package com.applovin.mediation;

public enum MaxAdFormat {
    MREC
}
