/*
 * Dialog offering four text-size steps on a SlideSelectView and forwarding selection changes to
 * the listener passed to the constructor. The starting position is set before showing and applied
 * in onCreate. Cancel, or a tap on the outer layout, dismisses it.
 */
package com.raltetix.qcmedia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.widget.SlideSelectView;

public class TextSizeDialog extends Dialog {

    private SlideSelectView slideView;
    /**
     * Index into the four labels set in onCreate; the default of 1 selects the second label, "标准"
     * (standard).
     */
    private int currentPosition = 1;

    private SlideSelectView.OnSelectListener selectListener;

    public TextSizeDialog(@NonNull Context context, SlideSelectView.OnSelectListener selectListener) {
        super(context, R.style.FullDialog);
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qc_dialog_textsize_slide);


        slideView = (SlideSelectView) findViewById(R.id.slideview);
        slideView.setString(new String[]{"小","标准","大","特大"});
        slideView.setCurrentPosition(currentPosition);
        slideView.setOnSelectListener(selectListener);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Takes effect only if called before onCreate runs, since the value reaches the slide view
     * only there.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
