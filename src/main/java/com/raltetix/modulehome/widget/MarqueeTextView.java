package com.raltetix.modulehome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持文字水平滚动的TextView.
 * A scrolling text view.
 */
public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView implements Runnable {
    private int scrollPosition = 0; // position of scroller
    private int startScroll = 0; // starting point of horiz scroll
    private int scrollLimit;        // how far the text should scroll horizontally
    private int textWidth;         // how long is the text in pixels
    private boolean scrollFinished = false;  // true => scrolling finished
    private int viewWidth = 0;      // width of this text view
    private int speed = 3; // pixels scrolled per step
    private int delay = 10; // pause (msec) between scroll steps
    private boolean needMeasure = true; // false -> dimensions have been measured
    private OnScrollCompleteListener  listener; // 滚动结束监听
    private int pauseDuration = 3000;    //暂停时间
    private List<String> textList =new ArrayList<>(); //保存滚动的一批字符字符

/**
     * 滚动结束监听.
     */
    public interface OnScrollCompleteListener{
        void onScrollComplete(TextView view);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Get the width of the text string in the instance's paint object.
     */
    private void getTextWidth() {
        textWidth = (int)getPaint().measureText(getText().toString());
    }
    
    public boolean isScrollFinished(){
        return scrollFinished;
    }
    
    /**
     * 重新开始滚动
     */
    public void restart(){
        scrollPosition = 0;
        startScrolling();
    }

    /**
     * Start scrolling the text
     */
    public void startScrolling() {
        // Clearing the flag lets the next end of scroll notify the listener again. The runnable is
        // removed before reposting so that only one copy is ever queued.
        scrollFinished = false;
        removeCallbacks(this);
        postDelayed(this, 1000);
    }
    
    public void stopScrolling(){
        scrollFinished = true;
        removeCallbacks(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set measurements
        super.onDraw(canvas);
        // Sizes are taken on the first draw after a text change, because the width and the text
        // layout are only known once the view has been laid out.
        if (needMeasure) {
            getTextWidth();
            scrollPosition = startScroll = getScrollX();
            viewWidth = getWidth();
            scrollLimit = startScroll + textWidth;
            needMeasure = false;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Reset the starting scroll position
        removeCallbacks(this);
        scrollPosition = startScroll;
        scrollTo(scrollPosition, 0);
        
        needMeasure = true;
        scrollFinished = false;
        postDelayed(this, 2000);
        
    }

    @Override
    public void run() {
        scrollPosition += speed;
        scrollTo(scrollPosition, 0);
        // The end is reached once the right edge of the view meets the end of the text. For
        // example, with text 500 px wide, a view 300 px wide and a start of 0, this happens at
        // 200.
        if (scrollPosition >= scrollLimit - viewWidth) {
            // The first time the end is reached, it only marks the pass finished and notifies the
            // listener, and nothing is reposted. So the else branch runs only if run is called
            // again, for instance when the listener posts this view again.
            if(!scrollFinished){
                scrollFinished = true;
                if(listener != null){
                    listener.onScrollComplete(this);
                }
            }else{
                if(textList.size() == 0){
                    return;
                }
                //结束了，接下来设置一下文字
                int index = textList.indexOf(getText().toString())+1;
                if(index < textList.size()){
                    // setText triggers onTextChanged, which resets the scroll, asks for a new
                    // measurement and reposts this runnable, so the loop continues.
                    setText(textList.get(index));
                }else{
                    //文字都滚动完了，需要滚动的文字从头再设置
                    setText(textList.get(0));
                }
            }
        }else {
            postDelayed(this, delay);
        }
    }

    /** 设置暂停的时间 */
    public void setDelayed(int delayed){
        delay = delayed;
    }

    /**
     * 设置多个需要滚动的文字
     */
    public void setList(List<String> textList) {
        if(textList == null || textList.size() == 0){
            return;
        }
        this.textList = textList;
        setText(textList.get(0));
    }

    /**
     * 设置滚动结束的监听.
     */
    public void setScrollCompleteListener(OnScrollCompleteListener listener){
        this.listener = listener;
    }

    /** Set speed of text movement */
    public void setSpeed(int pixelsPerSecond) {
        speed = pixelsPerSecond;
    }
}
