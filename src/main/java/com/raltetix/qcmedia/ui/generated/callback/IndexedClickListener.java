package com.raltetix.qcmedia.ui.generated.callback;

import android.view.View;

/**
 * <p>Listener utility class to keep track of the index.</p>
 *
 */
public final class IndexedClickListener implements android.view.View.OnClickListener {
    /**
     * Both fields are fixed at construction, so every click sends the same index to the same
     * handler.
     */
    final ClickHandler handler;
    final int index;
    /**
     * <p>Creates an IndexedClickListener that wraps the given handler.</p>
     * @param handler the handler to pass clicks on to.
     * @param index The index that should be passed along with each click
     */
    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        // Passes the fixed index along, so one handler can tell apart the views that share it.
        handler.handleClick(index, view);
    }

    /**
     * <p>Receives a click together with the index of the listener that caught it.</p>
     */
    public interface ClickHandler {

        /**
         * <p>The method to call on an onClick call.</p>
         * @param index The index of where the listener was assigned.
         * @param view The view clicked that had this listener assigned to it.
         */
        void handleClick(int index, android.view.View view);
    }
}
