// Stand-in for Audience Network's ad sizes (no ad service here).
package com.facebook.ads;

public enum AdSize {
    RECTANGLE_HEIGHT_250
}
