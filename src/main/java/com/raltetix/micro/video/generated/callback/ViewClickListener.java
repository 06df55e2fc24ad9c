/*
 * Holds an OnViewClickListener and an int fixed at construction; onClick passes the id and the
 * clicked view straight through without other work.
 */
package com.raltetix.micro.video.generated.callback;

/**
 * Forwards a click to the binding with the fixed id of the view's callback, so one binding can
 * tell its click handlers apart.
 */
public final class ViewClickListener implements android.view.View.OnClickListener {
    final OnViewClickListener mListener;
    final int mSourceId;

    public ViewClickListener(OnViewClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by a binding, which switches on sourceId to decide which handler to call.
     */
    public interface OnViewClickListener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
