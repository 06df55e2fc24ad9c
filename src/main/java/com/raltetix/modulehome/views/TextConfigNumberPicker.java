/*
 * Styles the number field of a NumberPicker in black at 16 sp by catching each child as it is
 * added. All three addView overloads pass the new child to styleEditText after the normal add, so
 * the EditText is styled whichever overload adds it.
 */
package com.raltetix.modulehome.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context) {
        super(context);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextConfigNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    /**
     * Children that are not EditText are left as they are; the one-argument setTextSize takes sp
     * units, so 16 follows the user's font scale.
     */
    private void styleEditText(View child) {
        if(child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTextColor(Color.BLACK);
            editText.setTextSize(16);
        }
    }
}
