// Stand-in for TwinklingRefreshLayout's LoadingView: a one-line text footer for the load-more state.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends TextView implements IBottomView {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("上拉加载");
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This stub only changes its text here, while the library's LoadingView starts a loading
     * animation.
     */
    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText("正在加载...");
    }

    @Override
    public void reset() {
        setText("上拉加载");
    }
}
