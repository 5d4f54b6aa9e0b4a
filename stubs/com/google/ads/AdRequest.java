// Stand-in for the ad network's SDK (an ad service, not rebuilt): an ad request and its test
// devices.
package com.google.ads;

public class AdRequest {
    /** The emulator's test device. */
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    /** Marks a test device; with no ad network here, it changes nothing. */
    public void addTestDevice(String testDevice) {
    }
}
