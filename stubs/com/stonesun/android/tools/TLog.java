// Stand-in for the stonesun SDK's TLog: writes to the Android log.
package com.stonesun.android.tools;

import android.util.Log;

public class TLog {

    private TLog() {
    }

    public static void log(String message) {
        Log.d("TLog", String.valueOf(message));
    }
}
