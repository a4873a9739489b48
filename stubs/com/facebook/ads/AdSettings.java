// Stand-in for Audience Network's settings (no ad service here).
package com.facebook.ads;

public class AdSettings {
    /**
     * This does nothing; the real method registers a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
