package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library stand-ins that do real work: refresh layout, banner, flow layout (on a plain application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubsWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SmartRefreshLayout refreshLayout() {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        layOut(layout, 480, 800);
        return layout;
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        SmartRefreshLayout layout = refreshLayout();
        int[] refreshes = {0};
        layout.setOnRefreshListener(refreshLayout -> refreshes[0]++);

        drag(layout, 100, 500);
        assertEquals(1, refreshes[0]);
        assertFalse(layout.autoRefresh());

        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, refreshes[0]);
    }

    @Test
    public void pullUpLoadsMoreUntilNoMoreData() {
        SmartRefreshLayout layout = refreshLayout();
        int[] loads = {0};
        layout.setOnLoadMoreListener(refreshLayout -> {
            loads[0]++;
            refreshLayout.finishLoadMore(0, true, true);
        });

        drag(layout, 700, 200);
        assertEquals(1, loads[0]);
        drag(layout, 700, 200);
        assertEquals(1, loads[0]);
    }

    @Test
    public void bannerShowsImagesThroughLoaderReportsTapsAndPages() {
        List<Object> shown = new ArrayList<>();
        int[] tapped = {-1};
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        banner.setImages(Arrays.asList("a", "b", "c")).isAutoPlay(true).setDelayTime(1000)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        shown.add(path);
                    }
                })
                .start();
        banner.setOnBannerListener(position -> tapped[0] = position);
        layOut(banner, 480, 200);

        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals("a", shown.get(0));
        pager.getChildAt(0).performClick();
        assertEquals(0, tapped[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tagFlowLayoutWrapsTagsIntoRows() {
        TagFlowLayout flow = new TagFlowLayout(activity);
        flow.setAdapter(new TagAdapter<String>("a", "b", "c") {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
                return view;
            }
        });
        layOut(flow, 100, 0);

        assertEquals(3, flow.getChildCount());
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        assertEquals(40, flow.getMeasuredHeight());
    }
}
