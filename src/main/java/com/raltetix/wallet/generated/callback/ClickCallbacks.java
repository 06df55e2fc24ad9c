/*
 * Lets one ClickListener serve several views: each instance pairs that listener with a fixed
 * source id, and onClick forwards the clicked view together with that id, so the listener switches
 * on the id to choose the action.
 */
package com.raltetix.wallet.generated.callback;

/**
 * Forwards a click to the binding's listener with a fixed source id, so one listener serves every
 * clickable view of a layout.
 */
public final class ClickCallbacks implements android.view.View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallbacks(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
