/*
 * Shows the user's invitation status, lets them submit an inviter's code, pages through the people
 * they invited, and opens a share dialog. onCreate reads the intent extras and the stored theme
 * color, initViews wires the controls and the pager adapter, and then TaskListParam fetches the
 * history on a background thread. Its onPostExecute rebuilds the shared fragments list in slices
 * of seven and refreshes the adapter. TaskParam submits a code and, on success, starts a new
 * TaskListParam. The arrow clicks, the page listener and getResDraw all keep currentpage (1-based)
 * in step with the pager position (0-based).
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.AppInviteHistory;
import com.obdatia.zsyb.data.BeInvitedInfo;
import com.obdatia.zsyb.data.InviteInfoList;
import com.obdatia.zsyb.fragment.AppInviteHistoryFragment;
import com.obdatia.zsyb.net.data.InvitativeParam;
import com.obdatia.zsyb.newparam.TaskNewParam;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.result.InviteResult;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AppInvitationActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView back, imgleft, imgright;;
	private LinearLayout linear_invite_sure, linear_invite_message, linear_recond;
	private Button fill_Invite, button_share;
	private EditText ycode;
	private Intent intent;
	private String themeColor, fine_Url, imageurl;
	private SharedPreferences settings;
	private FrameLayout titleBg;
	private ViewPager viewpage;
	private FragmentPagersAdapter mAdapter;
	private TextView name, time, person, money, textcurrent, textallpage;
	/**
	 * Same list object the adapter holds, so clearing and refilling it here and then notifying the
	 * adapter changes the pages without a new adapter.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ArrayList<String> namelist = new ArrayList<String>();
	/**
	 * Sent as the page number of the history request; with a page size of 1000, one response
	 * carries the whole list that is later split locally.
	 */
	private int mCurrentPageIndex = 1;
	/**
	 * Number of invite entries per pager page; used both to count pages and to slice the list.
	 */
	public static int count = 7;
	/**
	 * 1-based number of the shown page; it stays 0 until the first history load sets it to 1.
	 */
	private int currentpage = 0;
	/**
	 * Total pages, computed as size divided by count and rounded up; it stays 0 until a non-empty
	 * list arrives.
	 */
	private int infoPage;
	private String viteCode,activityName,description;
	private long mTotalPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras and theme color must be read before initViews, because initViews parses
		// themeColor; without a stored value it falls back to "#e76414".
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		intent = this.getIntent();
		viteCode = intent.getStringExtra("VITECODE");
		activityName = intent.getStringExtra("ACTIVITYNAME");
		imageurl=intent.getStringExtra("IMAGEURL");
		description=intent.getStringExtra("DESCRIPTION");
		fine_Url=intent.getStringExtra("FINEURL");
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");
		initViews();
		getInviteData();
	}

	/*
	 * 获取数据
	 */
	private void getInviteData() {
		// The request runs off the main thread; its result is applied in onPostExecute on the UI
		// thread.
		new TaskListParam().execute();
	}

	/*
	 * 初始化控件
	 */
	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.vate_back);
		fill_Invite = (Button) findViewById(R.id.vayq_fill);
		// The button background must be a GradientDrawable resource, otherwise this cast throws;
		// its color is replaced with the theme color.
		GradientDrawable gd = (GradientDrawable) fill_Invite.getBackground();// 获取资源的xml背景
		gd.setColor(Color.parseColor(themeColor));// 设置背景颜色
		ycode = (EditText) findViewById(R.id.Invite_ycode);
		linear_invite_sure = (LinearLayout) findViewById(R.id.linear_invite_sure);
		linear_invite_message = (LinearLayout) findViewById(R.id.linear_invite_message);
		linear_recond = (LinearLayout) findViewById(R.id.linear_recond);
		name = (TextView) findViewById(R.id.text_name);
		time = (TextView) findViewById(R.id.text_time);
		person = (TextView) findViewById(R.id.text_person);
		money = (TextView) findViewById(R.id.text_money);
		imgleft = (ImageView) findViewById(R.id.img_left);
		imgright = (ImageView) findViewById(R.id.img_right);
		textcurrent = (TextView) findViewById(R.id.text_currentpage);
		textallpage = (TextView) findViewById(R.id.text_allpage);
		button_share=(Button) findViewById(R.id.button_share);
		person.setTextColor(Color.parseColor(themeColor));
		money.setTextColor(Color.parseColor(themeColor));
		textcurrent.setTextColor(Color.parseColor(themeColor));
		GradientDrawable gdshare = (GradientDrawable) button_share.getBackground();// 获取资源的xml背景
		gdshare.setColor(Color.parseColor(themeColor));// 设置背景颜色
		imgleft.setOnClickListener(this);
		imgright.setOnClickListener(this);
		back.setOnClickListener(this);
		fill_Invite.setOnClickListener(this);
		button_share.setOnClickListener(this);
		viewpage = (ViewPager) findViewById(R.id.fViewPager);
		// The listener is attached before any fragments exist, so the first page selection after
		// loading comes through pageListener.
		viewpage.setOnPageChangeListener(pageListener); 
		mAdapter = new FragmentPagersAdapter(getSupportFragmentManager(),
				fragments, namelist);
		viewpage.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vate_back:
			finish();
			break;
		case R.id.vayq_fill:
			// A blank or whitespace-only code only shows a toast and sends no request.
			String code = ycode.getText().toString().trim();
			if (code.length() == 0) {
				Toast.makeText(AppInvitationActivity.this, R.string.novit,
						Toast.LENGTH_SHORT).show();
			} else {
				new TaskParam().execute();
			}
			break;
		case R.id.img_left:
			// Moves back one page but never below 1; for example, 3 becomes 2 and pager item 1,
			// and at 1 it stays at 1.
			currentpage = (currentpage-1 > 1)? currentpage-1 : 1;
			viewpage.setCurrentItem(currentpage-1);
			textcurrent.setText("" + (currentpage));
			getResDraw(currentpage-1);
			break;
		case R.id.img_right:
			// Moves forward one page but never past infoPage; with 3 pages, 2 becomes 3, and at 3
			// it stays at 3.
			currentpage = (currentpage+1 >= infoPage)? infoPage : currentpage+1;
			viewpage.setCurrentItem(currentpage-1);
			textcurrent.setText("" + (currentpage));
			getResDraw(currentpage-1);
			break;
		case R.id.button_share:
			HightDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a full-width share sheet whose window is offset by the display height and can be
	 * cancelled by touching outside it. Each share row closes the dialog, then builds a SharePage
	 * from the same extras and user id and calls a different share method.
	 */
	private void HightDialog() {		
		View view=getLayoutInflater().inflate(R.layout.activity_showdialog, null);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle); 
		dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		ImageView shut=(ImageView) dialog.findViewById(R.id.shutquit);
		shut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView ma_yao = (TextView) dialog.findViewById(R.id.qqm);
		// Concatenating with an empty string turns a missing VITECODE extra into the text "null"
		// rather than throwing.
		ma_yao.setText("" + viteCode);
		ma_yao.setTextColor(Color.parseColor(themeColor));
		RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
    			share.sharewx();
			}
		});
		RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
				share.sharewxcircle();
			}
		});
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
				share.shareqq();
			}
		});
		RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
				share.shareqzone();
			}
		});
		RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
				share.shareSina();
			}
		});
		RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share=new SharePage(AppInvitationActivity.this,description,activityName,
						fine_Url,imageurl,14,String.valueOf(AppContents.getUserInfo().getUserId()));
				share.shareDingDing();
			}
		});
	}

	/**
     * {@link AppInviteHistory}
     */
    private class TaskListParam extends
            AsyncTask<Boolean, Void, AppInviteHistory> {

        /**
         * Sends page mCurrentPageIndex, page size 1000 and the session token through a
         * JSONAccessor; a null return is tolerated by onPostExecute.
         */
        @Override
        protected AppInviteHistory doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(AppInvitationActivity.this,
                    2);
            InvitativeParam param = new InvitativeParam();
            param.setPage(mCurrentPageIndex);
            param.setPageSize(1000);
            param.setToken(AppContents.getUserInfo().getSessionId());
            AppInviteHistory inviteHistory;
            inviteHistory = mAccessor.execute(
                    "https://cmsapi.example/api/User/QueryInviteResult", param,
                            AppInviteHistory.class);
            return inviteHistory;
        }

        @Override
        protected void onPostExecute(AppInviteHistory result) {
            super.onPostExecute(result);
            // A null result or missing data leaves the screen exactly as it was.
            if (result != null && result.getData() != null) {
            	// Cleared first, so a reload after applying a code replaces the pages instead of
            	// appending duplicates.
            	fragments.clear();
            	BeInvitedInfo info = result.getData().getBeInvitedInfo();
            	// When isInvited is 1, the inviter's name, code and date replace the code-entry
            	// panel; the date keeps the first ten characters, so the time string must be at
            	// least ten long.
            	if(info.getIsInvited() == 1){
            		linear_invite_sure.setVisibility(View.GONE);
            		linear_invite_message.setVisibility(View.VISIBLE);
            		linear_invite_message.setBackgroundColor(Color.parseColor(themeColor));
            		name.setText(info.getInviterName()+" ("+info.getInviterCode()+")");
            		time.setText(info.getInvitedTime().substring(0, 10));
            	}else{
            		linear_invite_sure.setVisibility(View.VISIBLE);
            		linear_invite_message.setVisibility(View.GONE);
            	}
            	if(result.getData().getInviteInfoList().getList().size() > 0){
            		linear_recond.setVisibility(View.VISIBLE);
            		person.setText(""+result.getData().getInviteInfoList().getAllCount());
                	money.setText(""+result.getData().getInviteInfoList().getAllIntegralCount());
                	int size = result.getData().getInviteInfoList().getList().size();
                	// Rounds up. For example, 15 entries give 15 % 7 = 1, so 2 + 1 = 3 pages,
                	// while 14 entries give exactly 2.
                	infoPage = (size % count == 0) ? size/count : size/count+1;
                	// The right arrow is tinted only when there is a page to move to.
                	if(infoPage > 1){
                		imgright.setColorFilter(Color.parseColor(themeColor));
                	}else{
                		imgright.clearColorFilter();
                	}
                	textallpage.setText("/"+infoPage);
                	// currentpage is 1-based, matching onPageSelected
                	currentpage = 1;
                	textcurrent.setText("" + currentpage);
                	for (int j = 0; j < infoPage; j++) {
						Bundle data = new Bundle();
						AppInviteHistoryFragment Fragment = new AppInviteHistoryFragment();
						InviteInfoList infolist = new InviteInfoList();
						List<InviteInfoList.InviteInfo> appData = new ArrayList<InviteInfoList.InviteInfo>();
						// Slice j holds indices 7j through 7j+6, capped at size-1. With 15
						// entries, slice 2 gets only index 14.
						for(int i=0;i<count;i++){
							if(count*j+i <= size-1)
								appData.add(result.getData().getInviteInfoList().getList().get(count*j+i));
						}
						infolist.setList(appData);
						// Each fragment reads its slice from the serialized InviteInfoList under
						// the key "data".
						data.putSerializable("data", infolist);
						Fragment.setArguments(data);
						fragments.add(Fragment);
					}
                    // Notified once, after every fragment has been added, so the pager sees the
                    // full set.
                    mAdapter.notifyDataSetChanged();
            	}else{
            		linear_recond.setVisibility(View.GONE);
            	}
            	
            }
        }
    }

    /*
	 * 填写邀请码网络请求返回 {@link InviteResult}
	 */
	private class TaskParam extends AsyncTask<URL, Void, InviteResult> {
		/**
		 * Captured when the task is created on the UI thread, so later edits to the field don't
		 * change the request. This is separate from the activity's viteCode, which is the code
		 * shown in the share dialog.
		 */
		String viteCode = ycode.getText().toString().trim();

		@Override
		protected InviteResult doInBackground(URL... params) {
			TaskNewParam Param = new TaskNewParam();
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setInviteCode(viteCode);
			JSONAccessor accessor = new JSONAccessor(
					AppInvitationActivity.this, 2);
			InviteResult JsonResult;
			JsonResult = accessor.execute("https://cmsapi.example/api/User/ApplyInviteCode", Param,
					InviteResult.class);
			return JsonResult;
		}

		@Override
		protected void onPostExecute(InviteResult result) {
			super.onPostExecute(result);
			if (result != null) {
				int Code = result.getCode();
				// Code 0 counts as success, and the history is reloaded so the inviter panel
				// replaces the entry form. Any other code only shows the server message, and a
				// null result shows nothing.
				if (Code == 0) {
					Toast.makeText(AppInvitationActivity.this,
							result.getMessage(), Toast.LENGTH_SHORT).show();
					new TaskListParam().execute();
				} else {
					Toast.makeText(AppInvitationActivity.this,
							result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Takes the 0-based page position and sets the arrows' images, tint and clickability. The
	 * first page disables the left arrow, and also the right arrow when there is one page or
	 * fewer. The last page disables the right arrow, and any page in between enables both. With
	 * one page, position 0 matches the first branch before the last-page check.
	 */
	private void getResDraw(int position){
		if(position == 0){
			imgleft.setImageResource(R.drawable.left_click_no);
			imgleft.clearColorFilter();
			imgleft.setClickable(false);
			if(infoPage <= 1){
				imgright.setClickable(false);
				imgright.clearColorFilter();
			}else{
				imgright.setClickable(true);
				imgright.setColorFilter(Color.parseColor(themeColor));
			}
		}else if(position == infoPage-1){
			imgright.setImageResource(R.drawable.right_click_no);
			imgleft.setColorFilter(Color.parseColor(themeColor));
			imgright.clearColorFilter();
			imgleft.setClickable(true);
			imgright.setClickable(false);
		}else{
			imgleft.setColorFilter(Color.parseColor(themeColor));
			imgright.setColorFilter(Color.parseColor(themeColor));
			imgleft.setClickable(true);
			imgright.setClickable(true);
		}
	}
	
	public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			viewpage.setCurrentItem(position);
			currentpage = position+1;
			textcurrent.setText("" + (currentpage));
			getResDraw(position);
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results from screens opened by the share library back to it, so it can complete
		// its share callbacks.
		UMShareAPI.get(AppInvitationActivity.this).onActivityResult(requestCode, resultCode, data);
	}

}
