/*
 * Builds the headline carousel for a news list. initView inflates the layout and binds a Gallery
 * to an adapter that repeats the article list over a large virtual count, and keeps a dot grid
 * showing the selected article. A second path pages through the same articles in a ViewPager:
 * initViewPager and ImageAdapter show the pages, and setAutoChangeViewPager advances them every
 * three seconds through a Handler, paused while the shared isLoop flag is cleared by touch
 * handling. Taps on either carousel map the virtual position back to an article index by modulo
 * and open that article's detail screen. A banner view can fill a slot; it is configured from user
 * and device info, and clicks on it are gated by a HasLoginListener.
 */
package com.obdatia.zsyb.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;
import com.hdhz.hezisdk.views.HzSDKBannerView;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.ShowShareDialog;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGalleryAdapter {
	/**
	 * Tags the auto-advance message; the value only has to match between the Runnable that sends
	 * it and the case in handleMessage.
	 */
	private static final int SET_VIEWPAGER_ITEM = 9527;           //设置viewPager item 位置
	private HasLoginListener loginListener;
	private Activity context;
	private LayoutInflater inflater;
	private MyGallery mGallery;
	private ViewPager mViewPager;
	private ImageAdapter mViewPagerAdapter;
	private GridView mDotGrid;
	private DotGridAdapter mDotGridAdapter;
	private TopArticleAdapter mTopArticleAdapter;
	/**
	 * Replaced by the caller's list in the constructor, so this is the caller's own list object;
	 * ImageAdapter.setAdapterData adds entries to it in place.
	 */
	private List<Article> mTopArticleList = new ArrayList<Article>();
	private String column_name;
	/**
	 * Article count taken in initView; initViewPager divides by it, so initView must run first
	 * with a non-empty list.
	 */
	private int viewPagerItemSize = 0;
	/**
	 * Cleared on touch down and set again on up or cancel; the auto-advance Runnable sends its
	 * page-change message only while this is true.
	 */
	private boolean isLoop = true;                                  //循环轮播控制
	private Handler mHandler;		// 控制ViewPager自动滚动

	/**
	 * Passed on to SkipNewsDetail, and a value of 0 is one of the conditions for showing the
	 * banner slot.
	 */
	private Long column_getId;      //栏目id
	private HzSDKBean sdkBean;

	/**
	 * Re-read from preferences on each buildBannerHezi call; the banner click listener reads this
	 * field at click time, so it sees the last value loaded.
	 */
	private int IsTemp;
	private SharedPreferences settings;

	/**
	 * Keeps the list by reference, without copying it, and opens the "PrefsFile" preferences in
	 * mode 0 (private) for the IsTemp lookup.
	 */
	public MyGalleryAdapter(List<Article> articleList, Activity context,LayoutInflater inflater, String column_name ,Long getId) {
		this.mTopArticleList = articleList;
		this.context = context;
		this.inflater = inflater;
		this.column_name = column_name;
		column_getId = getId;
		settings = context.getSharedPreferences("PrefsFile", 0);
	}

	/**
	 * Returns null when there is no activity or no articles, so callers must handle a missing
	 * header; FIXED_ID is only passed through to updateDotGrid.
	 */
	public View initView(long FIXED_ID) {
		if (context == null)
			return null;
		
		if (mTopArticleList == null || mTopArticleList.size() == 0)
			return null;
		
		View mHeadline = inflater.inflate(R.layout.news_headline, null);
		mGallery = (MyGallery) mHeadline.findViewById(R.id.headline_gallery);
		mViewPager = (ViewPager) mHeadline.findViewById(R.id.vp_head);
		mDotGrid = (GridView) mHeadline.findViewById(R.id.dot_grid);
		mTopArticleAdapter = new TopArticleAdapter();
		mDotGridAdapter = new DotGridAdapter();
		viewPagerItemSize = mTopArticleList.size();

		if (mHeadline != null) {
			mTopArticleAdapter.notifyDataSetChanged();
			if (mTopArticleList.size() > 1) { // 轮播条
				// Starts near the middle of the 5000-slot range, on a position that is a multiple
				// of the list size, so the first article shows and the user can scroll either way;
				// with 3 articles, 2500 % 3 = 1 gives 2499, and 2499 % 3 = 0.
				mGallery.setSelection(2500 - 2500 % mTopArticleList.size());
				mGallery.startTimer();
			} else {
				// With a single article there is nothing to rotate, so the dots are hidden and the
				// gallery timer is stopped.
				mDotGrid.setVisibility(View.GONE);
				mGallery.setSelection(0);
				mGallery.stopTimer();
			} 

			// Runs before the dot grid gets its adapter; this works because
			// mDotGridAdapter.getCount depends only on the article list.
			updateDotGrid(FIXED_ID);
		}

		mGallery.setAdapter(mTopArticleAdapter);

		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Redraws every dot so that the red one follows the newly selected gallery
				// position.
				mDotGridAdapter.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Maps a virtual position to an article; with 4 articles, position 2501 gives
				// index 1.
				if (position >= mTopArticleList.size()) {
					position = position % mTopArticleList.size();
				}
				Article article = mTopArticleList.get(position);
				if (article != null) {
					SkipNewsDetail skipNewsDetail = new SkipNewsDetail(mTopArticleList.get(position), context, column_name,column_getId);
					skipNewsDetail.skipNewsDetailActivity();
				}
			}
		});
		mDotGrid.setAdapter(mDotGridAdapter);
		return mHeadline;
	}

	/** 调整亮点导航位置(使其呈居中排列) **/
	private void updateDotGrid(long fIXED_ID) {
		// One column per dot keeps all dots on a single row.
		mDotGrid.setNumColumns(mDotGridAdapter.getCount());
		// The cast requires the grid's layout params to be FrameLayout params.
		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mDotGrid.getLayoutParams();
		
		// Two dots take 8dp each; otherwise the width is n dots of 5dp plus n-1 gaps of 5dp, so 4
		// dots give 35dp.
		if (mDotGridAdapter.getCount() == 2){
			param.width = mDotGridAdapter.getCount() * DensityUtils.dp2px(context, 8f);            //设置小白点的宽度
		}else if (fIXED_ID == 4){
			param.width = mDotGridAdapter.getCount() * DensityUtils.dp2px(context, 5f)  + 
					(DensityUtils.dp2px(context, 5f) * (mDotGridAdapter.getCount() - 1));		//设置小白点的宽度
		}else{
			param.width = mDotGridAdapter.getCount() * DensityUtils.dp2px(context, 5f) +
					(DensityUtils.dp2px(context, 5f) * (mDotGridAdapter.getCount() - 1));		//设置小白点的宽度
		}
		mDotGrid.setLayoutParams(param);
		mDotGridAdapter.notifyDataSetChanged();
	}

	/**
	 * Supplies one dot per article; it has no item data, and getView only picks the colour.
	 */
	private class DotGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (mTopArticleList != null && mTopArticleList.size() > 0) {
				return mTopArticleList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new ImageView(context);
				// Each dot is a 4dp square, created once and reused when convertView is recycled.
				int size = DensityUtils.dp2px(context, 4f);
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(size, size);
				convertView.setLayoutParams(param);
			}
			// With 3 articles and gallery position 2502, 2502 % 3 = 0, so dot 0 is drawn red.
			if ((mGallery.getSelectedItemPosition() % mTopArticleList.size()) == position) {
				convertView.setBackgroundResource(R.drawable.point_red);
			} else {
				convertView.setBackgroundResource(R.drawable.point_white);
			}
			return convertView;
		}
	}

	/**
	 * Reports 5000 items for two or more articles so the gallery can wrap in both directions;
	 * getItem folds each position back into the list's range.
	 */
	private class TopArticleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (mTopArticleList != null && mTopArticleList.size() > 1) {
				return 5000;
			} else if (mTopArticleList != null && mTopArticleList.size() == 1) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			// Returns the folded index as an Integer, not an Article; position 7 with 3 articles
			// gives 1, and positions already inside the list come back unchanged.
			if (position > 0 && position >= mTopArticleList.size()
					&& mTopArticleList.size() > 0) {
				return position = position % mTopArticleList.size();
			} else {
				return position;
			}
		}

		@Override
		public long getItemId(int position) {
			if (position > 0 && position >= mTopArticleList.size()
					&& mTopArticleList.size() > 0) {
				return position = position % mTopArticleList.size();
			} else {
				return position;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.news_headline_item,parent, false);
				viewHolder = new ViewHolder();
				viewHolder.image = (ImageView) convertView.findViewById(R.id.headline_image);
				viewHolder.text = (TextView) convertView.findViewById(R.id.headline_text);
				viewHolder.bannerView = (HzSDKBannerView) convertView.findViewById(R.id.banner);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			LogHelper.e("index===",String.valueOf(position));
			if (mTopArticleList != null && mTopArticleList.size() > 0) {
				// getItem returns a boxed index, so it is parsed back from its string form to pick
				// the article.
				Article data = mTopArticleList.get(Integer.parseInt(getItem(position).toString()));
				
				// 广告位
				if (column_getId.longValue() == 0 && "8618".equals("8679")
						&& position % mTopArticleList.size() == 1
						&& NetUtils.isConnected(context)
						&& "com.raltetix.news.zspyrb".equals(context.getPackageName())
						) { 
					// The banner is shown over this slot, and the article's image and title are
					// only restored if the banner reports that it has no data.
					viewHolder.bannerView.setVisibility(View.VISIBLE);
					buildBannerHezi(viewHolder.bannerView,viewHolder.image,viewHolder.text,data.getTitle());
				}else{
					// Regular slot: hide any banner left over from a recycled view and show the
					// article title.
					viewHolder.bannerView.setVisibility(View.GONE);

					viewHolder.text.setText(data.getTitle());
					// A single headline gets 5dp of left and bottom padding; in the carousel the
					// title gets 15dp on the left and 80dp on the right.
					if (mTopArticleList.size() == 1) {
						// 不是轮播条 设置paddingBottom
						viewHolder.text.setPadding(dp2px(context, 5f), 0, 0, dp2px(context, 5f));
					} else {
						viewHolder.text.setPadding(dp2px(context, 15f), 0, dp2px(context, 80f), 0);
					}
					viewHolder.text.setTextSize(16f);
				}
				// Type 18 articles show no title; otherwise padding and size are applied again,
				// which also sets them on the banner path that skipped them above.
				if (data.getTypeValue()==18) {
					viewHolder.text.setVisibility(View.GONE);				
				}else{
					viewHolder.text.setVisibility(View.VISIBLE);
					if (mTopArticleList.size() == 1) {
						// 不是轮播条 设置paddingBottom
						viewHolder.text.setPadding(dp2px(context, 5f), 0, 0, dp2px(context, 5f));
					} else {
						viewHolder.text.setPadding(dp2px(context, 15f), 0, dp2px(context, 80f), 0);
					}
					viewHolder.text.setTextSize(16f);
				}
					
				if (data != null) {
					// Recycled views still hold the previous article's image, so it is reset
					// before the asynchronous load.
					viewHolder.image.setImageResource(R.drawable.default_image);
					String imgpath = data.getImgSrc();
					// A path that does not start with "http" is treated as relative and gets the
					// media base URL as a prefix.
					if(!imgpath.startsWith("http")){
						imgpath = "https://media.example" + imgpath;
					}
					// Loads with the application context, so Glide does not tie this request to
					// the activity's lifecycle.
					Glide.with(context.getApplicationContext()).load(imgpath)
					.placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.image);
				}
			}
			return convertView;

		}

		
		
		/**
		 * Holds the item's child views in the view tag so recycled views skip the findViewById
		 * lookups.
		 */
		private class ViewHolder {
			public ImageView image;
			public TextView text;
			public HzSDKBannerView bannerView;	//广告位
		}
	}

	/**
	 * Fills the reused sdkBean with user name, mobile, region, sex, a position key and a share
	 * listener, then displays the banner. Clicks on it are gated on login, and when the banner
	 * reports no data the article's image and title are shown instead.
	 */
	private void buildBannerHezi(final HzSDKBannerView bannerView,final ImageView imageView,final TextView textView,final String title) {
		bannerView.setDefaultLoadingBg(R.drawable.default_image);

		if (sdkBean == null) {
			sdkBean = new HzSDKBean();
		}
		
		IsTemp = settings.getInt("IsTemp", 0);
		
		// Only a logged-in, non-temporary user who has a phone number sends that number; every
		// other user sends the same fixed number.
		if (AppContents.getUserInfo().getSessionId()!=null && 
				AppContents.getUserInfo().getSessionId().length()>0
				&& IsTemp == 0) {								//登录用户
			String tel = AppContents.getUserInfo().getTel();			
			if (tel!=null && tel.length()>0) {		//手机号登录用户
				sdkBean.setUserName(AppContents.getUserInfo().getTel());
				sdkBean.setMobile(AppContents.getUserInfo().getTel());
			} else {																//第三方账户登录用户
				sdkBean.setUserName("13000000000");
				sdkBean.setMobile("13000000000");
			}
		}else{																			//非登录用户/临时用户
			sdkBean.setUserName("13000000000");
			sdkBean.setMobile("13000000000");
		}
		sdkBean.setProvince(AppContents.getDeviceInfo().getProvince());
		sdkBean.setCity(AppContents.getDeviceInfo().getCity());
		
		//性别判断
		boolean sex = AppContents.getUserInfo().getSex();	//true是男  false是女
		// Maps the boolean to the Chinese labels for male and female, as the inline note
		// describes.
		if (sex) {
			sdkBean.setSex("男");
		} else {
			sdkBean.setSex("女");
		}
		
		
		sdkBean.setPositionKey("YOUR_POSITION_KEY");
		sdkBean.setHzSDKListener(new HzSDKListener() {

			@Override
			public void onWebViewShareClick(Context context, String LinkUrl,
					String title, String description, String imgPath,
					String webUrl) {
				
				// The callback's context is cast to Activity, so it must be an Activity for the
				// share dialog to open.
				ShowShareDialog showShareDialog = new ShowShareDialog(
						(Activity) context, description,
						title, LinkUrl, imgPath, 0, "0");
				showShareDialog.showDialog();// 必须要展示dialog
			}
			
			
			
			@Override
			public void onWebViewFinish() {
				//在当前url结束时调用
				
			}
			
			// Returns false; the inline note says returning true means the app handles the jump
			// itself.
			@Override
			public boolean onWebViewOpen(Context context, String url) {
				//自行处理跳转，需要返回true
				return false;
			}
		});
		
		
		bannerView.disPlayWithBean(sdkBean);
		bannerView.setBannerListener(new HzSDkBannerListener() {
			
			@Override
			public boolean onBannerClick(View view, int position, String webUrl) {
				
				// Navigation proceeds only when a listener is set, reports a login, and IsTemp is
				// 0. A logged-in temporary user is shown the bind-phone dialog instead, and
				// without a listener the click never navigates.
				boolean b = false;
				if (loginListener!=null) {
					b = loginListener.HasLogin();
				}
				if (b) 
				{
					if (IsTemp == 0)
						{
							return true;		// 跳转详情页		
						}
					else
					{
						BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(context);
						bindPhoneDialog.showDialog();
						return false;			// 不跳转详情页
					} 
				}
				else
				{
					return false;			// 不跳转详情页	
				}
				  
			}
			
			@Override
			public void bannerDataIsEmpty(View view, boolean isEmpty) {
				// An empty banner hides itself and brings back the article image and title
				// captured when the banner was built.
				if (isEmpty) {
					view.setVisibility(View.GONE);
					bannerView.setDefaultLoadingBg(R.drawable.default_image);
					imageView.setVisibility(View.VISIBLE);
					
					textView.setText(title);
				}
			}
		});
	}

	/**
	 * Must be set before a banner is clicked, otherwise every banner click is refused.
	 */
	public void setLoginCommentListener(HasLoginListener loginListener){
		this.loginListener = loginListener;
	}
	
	public interface HasLoginListener{
		boolean HasLogin();
	}

	/** 初始化ViewPager */
	private void initViewPager() {
		mViewPagerAdapter = new ImageAdapter(context);
		mViewPagerAdapter.setAdapterData(mTopArticleList);
		mViewPager.setAdapter(mViewPagerAdapter);
		// Keeps three pages on each side alive, so the peeking neighbours shown through the page
		// margin are not rebuilt while scrolling.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setPageMargin(dp2px(context, 5f));

		// Half of Integer.MAX_VALUE, rounded down to a multiple of the item count; with 4
		// articles, 1073741823 % 4 = 3 gives 1073741820. This leaves room to swipe either way.
		int currentItem = 1073741823 - 1073741823 % viewPagerItemSize;
		mViewPager.setCurrentItem(currentItem);

		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			int downX;
			long downTime;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops parent views from intercepting the gesture, so horizontal drags stay with
				// the pager.
				mViewPager.requestDisallowInterceptTouchEvent(true);
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.e("TAG", "==========用户按下item");
					// Pauses auto-advance while a finger is down; the up and cancel cases
					// re-enable it.
					isLoop = false;
					downX = (int) event.getX();
					downTime = System.currentTimeMillis();
					break;

				case MotionEvent.ACTION_MOVE:
					break;

				case MotionEvent.ACTION_UP:
					Log.e("TAG", "==========用户抬起item");
					int itemPosition = 0;
					// A touch shorter than 500ms that moves less than 30px counts as a tap; the
					// computed position is only logged.
					if (System.currentTimeMillis() - downTime < 500) {
						if (Math.abs(downX - event.getX()) < 30) { // 判断是否是单击事件
							itemPosition = mViewPager.getCurrentItem()
									% 3;

							Log.e("TAG", "==============item=" + itemPosition);
							Log.e("TAG", "==============item="
									+ mViewPager.getCurrentItem());
						}
					}
					isLoop = true;
					break;

				case MotionEvent.ACTION_CANCEL:
					isLoop = true;
					break;
				default:
					break;
				}
				// Returning false lets the ViewPager handle the touch as usual and still deliver
				// page clicks.
				return false;
			}
		});
	}

	/** 实现ViewPager的循环播放 */
	@SuppressLint("HandlerLeak")
	public void setAutoChangeViewPager() {
		PageChangeListenerImpl mPageChangeListenerImpl = new PageChangeListenerImpl();
		mViewPager.addOnPageChangeListener(mPageChangeListenerImpl);
		// The no-argument Handler binds to the calling thread's Looper, so this method must be
		// called on a thread that has one, normally the UI thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case SET_VIEWPAGER_ITEM:
					if (mViewPager != null && mViewPagerAdapter != null) {
						int currentItemIndex = mViewPager.getCurrentItem();
						int itemsCount = mViewPagerAdapter.getCount();
						// Moves forward with animation, and jumps to page 0 without animation once
						// the next index would reach the adapter count.
						if (currentItemIndex + 1 < itemsCount) {
							mViewPager.setCurrentItem(currentItemIndex + 1,true);
						} else {
							mViewPager.setCurrentItem(0, false);
						}
					}

					break;
				}
			}
		};
		// The thread only queues the first run. After that, the Runnable posts itself to the
		// Handler every 3000ms on the Handler's thread until the Activity is finishing, and each
		// run skips the page change while isLoop is false.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// After the activity starts finishing, pending messages and callbacks are cleared
				// and the Runnable stops posting itself.
				if (context.isFinishing()) {
					mHandler.removeCallbacksAndMessages(null);
					return;
				}
				final int INTERVAL = 3000;
				Message message = mHandler.obtainMessage();
				message.what = SET_VIEWPAGER_ITEM;
				if (isLoop) {
					mHandler.sendMessage(message);
				}
				// Removing before posting leaves exactly one pending copy, so repeated runs cannot
				// stack extra timers.
				mHandler.removeCallbacks(this);
				mHandler.postDelayed(this, INTERVAL);
			}
		}).start();
	}

	/** ViewPager的切换监听实现 */
	private class PageChangeListenerImpl implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	/** ViewPager的适配器 */
	public class ImageAdapter extends PagerAdapter {
		private List<Article> pagesArrayList;
		private Context mContext;

		public ImageAdapter(Context context) {
			this.mContext = context;
		}

		/**
		 * Pads the list to four entries: one article becomes four copies, and two articles become
		 * A, B, A, B. The list must not be empty. The padding changes the shared mTopArticleList,
		 * so the Gallery adapter sees the extra entries too.
		 */
		public void setAdapterData(List<Article> pagesArrayList) {
			this.pagesArrayList = pagesArrayList;
			if (pagesArrayList.size() < 2) {
				pagesArrayList.add(pagesArrayList.get(0));
				pagesArrayList.add(pagesArrayList.get(0));
				pagesArrayList.add(pagesArrayList.get(0));
			} else if (pagesArrayList.size() < 3) {
				pagesArrayList.add(pagesArrayList.get(0));
				pagesArrayList.add(pagesArrayList.get(1));
			}
		}

		/**
		 * Same folding as the gallery adapter, using the list size after padding.
		 */
		public Object getItem(int position) {
			if (position > 0 && position >= mTopArticleList.size()
					&& mTopArticleList.size() > 0) {
				return position = position % mTopArticleList.size();
			} else {
				return position;
			}
		}

		@Override
		public int getCount() {
			// A near-endless count makes the pager loop; the start index from initViewPager keeps
			// the user far from both ends.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so a page matches only its
			// own view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			Article data = null;
			View view = null;
			if (pagesArrayList.size() > 0) {
				// Reads from mTopArticleList through the folded index; this is the same list
				// object as pagesArrayList.
				data = mTopArticleList.get(Integer.parseInt(getItem(position).toString()));
				view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_adapter, null);

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Recomputes the article from the captured position at click time, so the
						// click follows the current list contents.
						Article article = mTopArticleList.get(Integer.parseInt(getItem(position).toString()));
						if (article != null) {
							SkipNewsDetail skipNewsDetail = new SkipNewsDetail(mTopArticleList.get(Integer.parseInt(getItem(position).toString())), context, column_name,column_getId);
							skipNewsDetail.skipNewsDetailActivity();
						}
					}
				});
				view.setFocusable(true);
				ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
				TextView textView = (TextView) view.findViewById(R.id.tv_text);

				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				
				// 广告位所在项不设置标题
				if (column_getId.longValue() != 0 || !"8618".equals("8679")
						|| position % mTopArticleList.size() != 1
						|| !NetUtils.isConnected(context)
						|| !"com.raltetix.news.zspyrb".equals(context.getPackageName())
						) {
					textView.setText(data.getTitle());
				}
				
				if (data.getTypeValue()==18) {
					textView.setVisibility(View.GONE);				
				}else{
					textView.setVisibility(View.VISIBLE);
				}
					
				if (data != null) {
					imageView.setImageResource(R.drawable.default_image);
					String imgpath = data.getImgSrc();
					if(!imgpath.startsWith("http")){
						imgpath = "https://media.example" + imgpath;
					}
					Glide.with(context.getApplicationContext()).load(imgpath)
					.placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
					
				}
				
				// The added view is also the returned key that destroyItem later removes.
				container.addView(view);
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/** 根据dp值转换为px值 */
	private int dp2px(Context context, float dpValue) {
		// Adds 0.5 before truncating to round to the nearest pixel; at density 2.75, 5dp gives
		// 13.75 + 0.5 = 14.25, which becomes 14.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
