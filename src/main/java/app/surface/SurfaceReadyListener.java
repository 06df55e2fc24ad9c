/*
 * Single-method listener told when a Surface is ready for use.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceReadyListener {

    void onSurfaceReady(Surface surface);
}
