/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * a listener for activities coming to and leaving the foreground.
 */
package com.dm.mdstream.internal;

import android.app.Activity;

public interface ActivityTrackListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
