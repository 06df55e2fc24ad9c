/*
 * Title bar view that inflates the title_bar layout into itself and paints its background with a
 * theme color read from shared preferences, falling back to a fixed default. Every constructor
 * runs init, so the child view references exist before any setter is called. Setters reveal hidden
 * parts on demand: a clickable title shows the pull-down arrow, a back listener shows the back
 * image, and right-side text shows the right layout. Touch dispatch drops move events once the
 * finger drifts horizontally from its down position.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdedex.lib.view.OnSingleClickListener;

/**
 * 这个类用来实现页面中的标题
 */
public class TitleBar extends FrameLayout{

    private TextView mTitleText;
    private LinearLayout mTitleLyout;
    private ImageView mPullDownArrow;
    private ImageView mBack;
    private ImageButton mNavi;
    private LinearLayout mRightLoyout;
    private TextView mRightText;
    private FrameLayout titleBg;
    private SharedPreferences settings;
    private String themeColor = null;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        settings = getContext().getSharedPreferences("PrefsFile", 0);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a color it
        // can parse, so a bad saved value breaks construction.
        themeColor = settings.getString("ThemeColor","#e76414");

        // With this as the root, inflate attaches the layout and returns this, so lookups through
        // view or through this find the same children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this);
        titleBg = (FrameLayout)view.findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        mTitleText = (TextView)view.findViewById(R.id.title);
        mTitleLyout = (LinearLayout) findViewById(R.id.title_layout);
        mPullDownArrow = (ImageView) findViewById(R.id.pull_down_arrow);
        mBack = (ImageView)view.findViewById(R.id.title_back);
        mNavi = (ImageButton)view.findViewById(R.id.title_navi);
        mRightLoyout = (LinearLayout)view.findViewById(R.id.title_right);
        mRightText = (TextView)view.findViewById(R.id.title_right_text);

    }

    /**
     * 控制标题文字
     */
    public void setTitle(CharSequence text){
        mTitleText.setText(text);
    }

    public void setTitle(int resid){
        mTitleText.setText(resid);
    }

    public void setClickableTitle(CharSequence text,OnSingleClickListener listener){

        mTitleText.setText(text);
        // The listener sits on the whole title layout, so a tap on the text or on the arrow fires
        // it.
        mTitleLyout.setOnClickListener(listener);
        mPullDownArrow.setVisibility(View.VISIBLE);

    }

    public void setClickableTitle(int resid,OnSingleClickListener listener){
        mTitleText.setText(resid);
        mTitleLyout.setOnClickListener(listener);
        mPullDownArrow.setVisibility(View.VISIBLE);
    }
    /**
     * 控制回退按钮
     */
    public void setOnBackClickListener(OnSingleClickListener listener){
        mBack.setOnClickListener(listener);
        mBack.setVisibility(View.VISIBLE);
    }

    public void setDeleteButton(){
        // Only the image changes; the back view stays hidden until setOnBackClickListener makes it
        // visible.
        mBack.setImageResource(R.drawable.common_cancle);
    }

    /**
     * 控制右侧按钮
     */
    public void setOnButtonClickListener(OnSingleClickListener listener){
        // Both the text and its container get the listener, so a tap anywhere in the right area
        // fires it.
        mRightText.setOnClickListener(listener);
        mRightLoyout.setOnClickListener(listener);
    }

    public void setButtonText(CharSequence text){
        // Null or empty text returns early and leaves the right area's text and visibility
        // unchanged.
        if(text == null || "".equals(text)) return;
        mRightText.setText(text);
        mRightLoyout.setVisibility(View.VISIBLE);
    }

    public void setButtonText(int resid){
        // Unlike the text overload, a resource id is applied without any empty check.
        mRightText.setText(resid);
        mRightLoyout.setVisibility(View.VISIBLE);
    }

    public void setButtonHided(){
        mRightLoyout.setVisibility(View.GONE);
    }


    /**
     * X position of the latest ACTION_DOWN, relative to this view.
     */
    private float mStartX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float cur = event.getX();
                // Example: down at x=100, a move to 104 passes on, but a move to 95 or 105 returns
                // false and children never see that move.
                if(Math.abs(cur-mStartX)>=5){
                    // 抛弃move事件
                    return false;
                }
                break;
        }

        // Down, up, cancel and small moves all reach the normal dispatch.
        return super.dispatchTouchEvent(event);
    }

}
