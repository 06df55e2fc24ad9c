/*
 * Full-screen dialog that lets the user toggle any of seven reason labels and submit them. All
 * seven reason views share one click listener, which flips a view between a selected style
 * (rounded red stroke) and an unselected drawable and records the label text in selectedReasons.
 * Submit dismisses only when at least one reason is selected; otherwise it shows a toast. Tapping
 * cl_parent dismisses regardless. The selection lives only as long as this dialog instance.
 */
package com.raltetix.qcmedia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.commonutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorReportDialog extends Dialog {

    public ErrorReportDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
    }

    /**
     * Holds the texts of the selected reason views, so selection state is keyed by label text
     * rather than by view.
     */
    private List<String> selectedReasons = new ArrayList<>();

    private View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast requires every view registered with this listener to be a TextView.
            toggleReason((TextView) view);
        }
    };

    /**
     * 应用未选中的样式
     */
    private void applyUnselectedStyle(View textView){
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_box_d9d9d9);
        textView.setBackground(drawable);
    }

    /**
     * 原因是否被选中
     *
     * @param reason 被选中的原因
     * @return true or false
     */
    private boolean isReasonSelected(String reason) {

        if (selectedReasons.isEmpty()) {
            return false;
        }

        return selectedReasons.contains(reason);

    }

    /**
     * 切换选中状态
     */
    private void toggleReason(TextView view) {
        String text = view.getText().toString();
        // Example: the first tap on a label adds its text and paints the red border; a second tap
        // finds the text in the list, removes it and restores the grey box drawable.
        if (isReasonSelected(text)) {
            selectedReasons.remove(text);
            applyUnselectedStyle(view);
        } else {
            selectedReasons.add(text);
            applySelectedStyle(view);
        }

    }


    private void applySelectedStyle(View v) {

        GradientDrawable gd = new GradientDrawable();
        // The stroke width is a whole pixel count from dp_1, while the corner radius from dp_2 may
        // be fractional.
        int strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1); // 1dp 边框宽度
        gd.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_2));

        gd.setStroke(strokeWidth, getContext().getResources().getColor(R.color.color_f5554d));

        v.setBackground(gd);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_report);

        findViewById(R.id.tv_1).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_2).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_3).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_4).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_5).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_6).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_7).setOnClickListener(reasonClickListener);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty selection closes the dialog; with nothing selected it stays
                // open and shows the please-select toast.
                if (selectedReasons.size() > 0) {
                    dismiss();
                } else {
                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.please_selected_reason));
                }
            }
        });

        // The listener sits on the parent layout, so a tap handled there closes the dialog without
        // the submit check.
        findViewById(R.id.cl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
