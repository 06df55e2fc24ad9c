/*
 * The listener and source id are final and set once. onClick forwards every click without
 * filtering, passing on the View it received.
 */
package com.raltetix.modulehome.generated.callback;

/**
 * A click listener that hands each click on to its binding together with the source id it was
 * made with, so one binding can serve the clicks of several views.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * The creator of the callback chooses this id; nothing here checks that ids are unique.
     */
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
