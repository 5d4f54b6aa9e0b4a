// Stand-in for the ad network's SDK (an ad service, not rebuilt): an ad request and its test
// devices.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class c {
    /** The emulator's test device. */
    public static final String a = "TEST_EMULATOR";

    private final Set<String> testDevices = new HashSet<>();

    public void b(String testDevice) {
        testDevices.add(testDevice);
    }
}
