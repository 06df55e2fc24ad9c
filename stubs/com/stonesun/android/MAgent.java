// Stand-in for the stonesun SDK's MAgent: keeps the debug switch.
package com.stonesun.android;

public class MAgent {

    private static boolean debugMode;

    private MAgent() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
