/*
 * Message-sending dialog built through Builder, which copies the hint, initial text and listener
 * into the dialog before it is shown. onCreate applies the hint and initial text and wires send to
 * pass the current text to OnSendListener and then dismiss. It also registers a global layout
 * listener that keeps visibleRect equal to the parent layout's on-screen bounds.
 * dispatchTouchEvent reads that rect so a press above the input area closes the dialog.
 */
package com.raltetix.qcmedia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltetix.qcmedia.ui.R;

public class SendMessageDialog extends Dialog {

    /**
     * Until the first layout pass fills it, top is 0, so the dismiss check in dispatchTouchEvent
     * fails for a press at y 0 or more.
     */
    private Rect visibleRect = new Rect();

    private OnSendListener listener = null;

    private String hint = null;
    private String initialText = null;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private SendMessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {

        // 点击输入区域上方时关闭弹窗
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: with the parent's visible top at 900 px, a press at y 400 dismisses while
            // one at y 1000 does not; in both cases the event is still dispatched afterwards.
            if (ev.getY() < visibleRect.top) {
                dismiss();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(512);
        setContentView(R.layout.qc_dialog_send_message);

        ConstraintLayout clPrent = findViewById(R.id.cl_parent);
        EditText etContent = findViewById(R.id.etContent);
        TextView tvSend = findViewById(R.id.tv_send);

        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }

        if (!TextUtils.isEmpty(initialText)) {
            etContent.setText(initialText);

            // Places the cursor after the preset text so typing continues from its end.
            etContent.setSelection(etContent.length());
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the text as typed, which may be empty; the dialog dismisses whether or
                    // not a listener is set.
                    listener.onSend(etContent.getText().toString());
                }
                dismiss();
            }
        });

        // Runs on every global layout pass, so the rect tracks each change in the parent's
        // position or size.
        clPrent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clPrent.getGlobalVisibleRect(visibleRect);
            }
        });
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    public static class Builder {
        private Context context;

        private String hint = null;
        private String initialText = null;

        private OnSendListener listener = null;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder initialText(String initialText) {
            this.initialText = initialText;
            return this;
        }

        public Builder listener(OnSendListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The only way to create the dialog, since its constructor is private; each build returns
         * a new instance with the FullDialog theme.
         */
        public SendMessageDialog build() {
            SendMessageDialog dialog = new SendMessageDialog(context, R.style.FullDialog);

            dialog.hint = this.hint;
            dialog.initialText = this.initialText;

            dialog.listener = this.listener;

            return dialog;
        }
    }
}
