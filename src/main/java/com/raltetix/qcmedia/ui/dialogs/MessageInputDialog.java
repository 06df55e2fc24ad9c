/*
 * Confirmation dialog whose title, message, optional text input and cancel button are configured
 * through setters and applied once in onCreate. Dialog calls onCreate when the dialog is first
 * created or shown, so setter calls made after that do not change the views. Confirm hands the
 * input text, or null when no input was shown, to the OnConfirmListener and then dismisses. Cancel
 * only dismisses.
 */
package com.raltetix.qcmedia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.qcmedia.ui.R;

public class MessageInputDialog extends Dialog {

    private OnConfirmListener listener;
    private String title;
    private String message;
    private boolean hideCancel = false;
    private boolean showInput = false;

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    public MessageInputDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
    }

    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private EditText inputView;
    private TextView messageView;


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_input);

        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hiding cancel also hides the divider view with id line, leaving confirm alone.
        if (hideCancel) {
            cancelView.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inputView is assigned only when showInput is true, so with showInput false the
                // listener receives null rather than an empty string.
                String s = inputView != null ? String.valueOf(inputView.getText()) : null;
                if (listener != null) {
                    listener.onConfirm(s);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });

        // Title and message views keep their layout state when the text is null or empty, since
        // TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(title)) {
            titleView = findViewById(R.id.tv_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView = findViewById(R.id.tv_message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (showInput) {
            inputView = findViewById(R.id.et_input);
            inputView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Despite its name, this registers the confirm callback, replacing any earlier one.
     */
    public void setOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String result);
    }
}
