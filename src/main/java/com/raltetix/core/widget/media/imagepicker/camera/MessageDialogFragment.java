/*
 * Shows a one-button alert with a message supplied by the caller, and closes the activity that
 * hosts it when that button is pressed.
 */
package com.raltetix.core.widget.media.imagepicker.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.raltetix.core.R;

public class MessageDialogFragment extends DialogFragment {
    private static final String MESSAGE_KEY = "message";

    /**
     * The message goes into the arguments bundle, not a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static MessageDialogFragment newInstance(String message) {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE_KEY, message);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured once so the button listener finishes the activity this dialog was built in.
        final Activity activity = getActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(getArguments().getString(MESSAGE_KEY))
                .setPositiveButton(R.string.sure,
                        (dialog1, which) -> activity.finish()
                ).create();
        return dialog;
    }
}
