/*
 * Turns a view click into a call on a shared listener and passes along the fixed id given at
 * construction, so one listener can tell several clickable views apart.
 */
package com.raltetix.qcquan.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickListener listener;
    final int id;

    public ClickCallback(ClickListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(id, view);
    }

    public interface ClickListener {
        public abstract void _internalCallbackOnClick(int id, android.view.View view);
    }
}
