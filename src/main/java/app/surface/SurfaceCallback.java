/*
 * Callback for a Surface's lifecycle: creation, size change, content update and destruction, with
 * a boolean result on destruction.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceCallback {
    void onSurfaceCreated(Surface surface);
    void onSurfaceChanged(Surface surface, int width, int height);
    void onSurfaceUpdated(Surface surface);
    boolean onSurfaceDestroyed(Surface surface);
}
