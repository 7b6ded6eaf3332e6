/*
 * Stand-in for the AdMob SDK's ad request, under the shortened names this project calls: it keeps
 * the test devices added to it.
 */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class c {
    /** The test-device id of an emulator. */
    public static final String a = "emulator";

    private final Set<String> testDevices = new HashSet<String>();

    /** Adds a test device. */
    public void b(String device) {
        testDevices.add(device);
    }
}
