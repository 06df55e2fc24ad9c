/*
 * Shows the paged comment list for one item and lets the user post a top-level comment on that
 * item or reply to a listed comment. onCreate reads the item id and type value, either from the
 * lowercased query of a VIEW intent or from intent extras, and then binds the views. Each onResume
 * builds an adapter over the shared mItems list and starts a refresh through the pull-to-refresh
 * layout. LatestCommentTask fetches one page per run, either replacing or appending to mItems.
 * Posting goes through a bottom dialog whose send button checks login and starts
 * SubmitLayCommentTask, which on success reloads the list from page one.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.SimpleAdapter;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.NewsCommentResult;
import com.obdatia.zsyb.newparam.BigComment;
import com.obdatia.zsyb.newparam.EditCommentParam;
import com.obdatia.zsyb.newparam.LatestCommentParam;
import com.obdatia.zsyb.newparam.LatestCommentsResult;
import com.obdatia.zsyb.newparam.LayerComment;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ListCommentActivity extends Activity {
	private BigComment bigcomment;
	private ListView mItemsView;
	/**
	 * Backing list shared with the adapter; tasks change it on the UI thread and then call
	 * notifyDataSetChanged so the ListView stays in step.
	 */
	private List<BigComment> mItems = new ArrayList<BigComment>();
	private LatestCommentTask getfeedbacktask;
	private SimpleAdapter mAdapter;
	private TextView pinlun;
	private SmartRefreshLayout smartRefreshLayout;
	private ImageView back;
	/**
	 * Target item id; it is also sent as the article id when posting a top-level comment.
	 */
	private int id;
	private TextView send_comment;
	private EditText edit_content;
	/**
	 * Page count from the last non-empty successful response; it stays 0 until then, so an empty
	 * first load disables load-more (index 1 >= 0).
	 */
	private long mTotalPage;
	/**
	 * Number of the last requested page; a header task resets it to 0 and each fetch increments it
	 * before sending.
	 */
	private int mCurrentPageIndex;
	private TextView textcomment;
	private String typeValue_key;

	private int mScreenHeight;
	private static final String TAG = "ListCommentActivity";
	/**
	 * Tags passed to showImageDialog: MAIN posts on the item id, and OTHER replies to a listed
	 * comment's idx.
	 */
	private final static int OTHER = 0;
	private final static int MAIN = 1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listcomment);
		AppContents.init(this);

		Intent i_getvalue = getIntent();
		String action = i_getvalue.getAction();

		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = i_getvalue.getData();
			// Lowercasing lets the "id" and "typevalue" parameter names match whatever case the
			// link used; the values are lowercased too.
			uri = Uri.parse((uri.toString().toLowerCase()));
			if (uri != null) {
				// A missing or non-numeric id makes parseInt throw NumberFormatException.
				id = Integer.parseInt(uri.getQueryParameter("id"));
				typeValue_key = uri.getQueryParameter("typevalue");
			}
		} else {
			// Defaults to -1 when the extra is absent.
			id = getIntent().getIntExtra("Id", -1);
			typeValue_key = getIntent().getStringExtra("TypeValue_key");
		}
		initview();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so coming back from the login screen reloads
		// the list.
		initData();
	}

	/**
	 * list刷新算法
	 */

	private void initListView() {
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A previous run may have disabled load-more on reaching the last page, so a
				// pull-down re-enables it.
				smartRefreshLayout.setEnableLoadMore(true);
				updateList();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A non-header task keeps mCurrentPageIndex, so the next page is requested and its
				// rows are appended.
				getfeedbacktask = new LatestCommentTask(false);
				getfeedbacktask.execute();
			}
		});
	}

	private void initData() {
		mAdapter = new SimpleAdapter(mItems, this);
		mItemsView.setAdapter(mAdapter);
		
		mAdapter.setMainCommentListener(new SimpleAdapter.MainCommentListener() {
			
			@Override
			public void MainComment(LayerComment data) {
				// A reply targets the listed comment's idx with tag OTHER, so the submit task
				// sends the fixed reply type value.
				showImageDialog(data.getIdx(),OTHER);
			}
		});
		initListView();
	}

	private void initview() {
		textcomment = (TextView) findViewById(R.id.text_comment);
		mItemsView = (ListView) findViewById(R.id.listview);
		pinlun = (TextView) findViewById(R.id.pn);
		back = (ImageView) findViewById(R.id.listactivityback);
		textcomment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the dialog without a login check; login is checked when the user presses
				// send.
				showImageDialog(id,MAIN);
			}
		});
		pinlun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// isLogin launches LoginActivity when there is no session, so the dialog opens
				// only for signed-in users.
				boolean islogin = isLogin();
				if (islogin) {
					showImageDialog(id,MAIN);
				}
			}
		});

		back.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				ListCommentActivity.this.finish();
			}
		});

	}

	/**
	 * 更新消息列表
	 */
	protected void updateList() {
		getfeedbacktask = new LatestCommentTask(true);
		getfeedbacktask.execute();
	}

	private class LatestCommentTask extends AsyncTask<Boolean, Void, LatestCommentsResult> {
		private int backcode;
		private boolean isHeader;

		public LatestCommentTask(boolean header) {
			this.isHeader = header;
			// 如果为头部下拉刷新，则将页码置为 0
			if (isHeader) {
				mCurrentPageIndex = 0;
			}
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(LatestCommentsResult result) {
			super.onPostExecute(result);
			// Old rows are cleared only when the response arrives, so the list stays on screen
			// while loading.
			if (isHeader) {
				mItems.clear();
				mAdapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			}
			else {
				smartRefreshLayout.finishLoadMore(100);
			}
			if(result!=null){
				boolean Status = result.isStatus();
				if(Status){

					if (result.getData().size()>0) {
						mItems.addAll(result.getData());						
						mTotalPage =result.getAllPage();
					}
					mAdapter.notifyDataSetChanged();	
					
					// Hides the empty-state label once a successful response leaves rows in the
					// list.
					if (mItems.size()>0&&mItems!=null) {
						textcomment.setVisibility(View.GONE);
					}else {
						textcomment.setVisibility(View.VISIBLE);
					}
				}
			}
			// For example, with allPage 3 the third fetch leaves the index at 3, and 3 >= 3 turns
			// off load-more. Failed requests also reach this check.
			if (mCurrentPageIndex >= mTotalPage) {
				smartRefreshLayout.setEnableLoadMore(false);
			}

		}

		@Override
		protected LatestCommentsResult doInBackground(Boolean... params) {
			JSONAccessor mAccessor = new JSONAccessor(ListCommentActivity.this, 2);
			LatestCommentParam param = new LatestCommentParam();
			param.setId(id);
			// A null or empty type value falls back to 4; a non-numeric string throws on the
			// background thread.
			if (typeValue_key!= null && !"".equals(typeValue_key) && typeValue_key.length()>0) {
				param.setTypeValue(Integer.parseInt(typeValue_key));
			}else {
				param.setTypeValue(4);
			}
			// With a 15-row page size, page n covers rows 15(n-1)+1 through 15n; for example, page
			// 2 holds rows 16 to 30.
			mCurrentPageIndex++;
			param.setPage(mCurrentPageIndex);
			param.setPageSize(15);
			param.setToken(AppContents.getUserInfo().getSessionId());
			LatestCommentsResult commentResult = mAccessor.execute("https://cmsweb.example/api/CommentApi/GetCommentList/", param,
					LatestCommentsResult.class);
			return commentResult;
		}

	}

	private void showImageDialog(final int id,final int tag) {
		final Dialog dialog = new Dialog(ListCommentActivity.this, R.style.MyDialog);
		dialog.setCanceledOnTouchOutside(false);
		View view = getLayoutInflater().inflate(R.layout.layoutlog_item_text, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		TextView fCancele = (TextView) dialog.findViewById(R.id.dia_fcell);
		fCancele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// These fields are reassigned on every dialog, so the submit task reads the text box of
		// the most recently shown dialog.
		send_comment = (TextView) dialog.findViewById(R.id.videosend_comments);
		edit_content = (EditText) dialog.findViewById(R.id.comment_getcontent);

		send_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before validation, so empty text is discarded and only the
				// toast remains.
				dialog.dismiss();
				boolean isLogin = isLogin();
				if (isLogin) {
					String msg = edit_content.getText().toString().trim();
					if (TextUtils.isEmpty(msg) || msg.length() <= 0) {
						Toast.makeText(getApplicationContext(), getResources().getText(R.string.needcentpn),
								Toast.LENGTH_SHORT).show();
					} else {
						new SubmitLayCommentTask(id,tag).execute();
					}
				}
			}
		});
		dialog.show();
	}

	/**
	 * 发表评论的任务
	 */
	private class SubmitLayCommentTask extends AsyncTask<Void, Void, NewsCommentResult> {
		private String str_content;
		private int subid,tag;
		private  long typevlaue;

		public SubmitLayCommentTask(int id ,int tag) {
			// The text is captured on the UI thread at construction, not read from the view in the
			// background.
			this.str_content = edit_content.getText().toString().trim();
			this.subid = id;
			this.tag = tag;
		}

		@Override
		protected NewsCommentResult doInBackground(Void... params) {
			
			JSONAccessor Accessor = new JSONAccessor(ListCommentActivity.this, 1);
			EditCommentParam param = new EditCommentParam();
			// Index, flow and floor are fixed at 0 and the title is empty; only the detail, user,
			// token, article id and type value vary per post.
			param.setIdx(0);
			param.setTitle("");
			param.setDetail(str_content);
			param.setU_Id((int)AppContents.getUserInfo().getUserId());
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setNid(Integer.parseInt("8679"));
			param.setArticleId(subid);
			param.setFlowIdx(0);
			param.setFloorIdx(0);
			// MAIN sends the intent's type value, left unset if absent, while OTHER always sends
			// the fixed 0x0B.
			if (MAIN == tag) {
				if (typeValue_key != null && typeValue_key.length()>0 && !"".equals(typeValue_key)) {
					param.setTypeValue(Integer.parseInt(typeValue_key));
				}
			}else {
				param.setTypeValue(0x0B);
			}
			
			typevlaue = param.getTypeValue();
			NewsCommentResult results = Accessor.execute("https://cmsweb.example/api/Article/Comment", param, NewsCommentResult.class);
			return results;
		}

		@Override
		protected void onPostExecute(NewsCommentResult result) {

			if (result != null) {

				// Success is the string "true"; any other value shows the server message.
				if ("true".equals(result.getResult())) {
					// A positive integral value shows the image toast with the points earned;
					// otherwise the plain server message is shown.
					if (result.getIntegral() > 0) {
						MyToast.showImageToast(ListCommentActivity.this, R.drawable.icon_toast_fbpl, "发布评论", result.getIntegral()).show();
					} else {
						Toast.makeText(ListCommentActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Reloads from page 1 so the new comment appears in the refreshed list.
					updateList();

					edit_content.setText("");
					edit_content.clearFocus();
					InputMethodManager imm = (InputMethodManager) ListCommentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the soft keyboard for the text box's window after clearing it.
					imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);

				} else {
					Toast.makeText(ListCommentActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ListCommentActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * 判断是否登录
	 */
	private boolean isLogin() {
		boolean loggedIn = false;
		// A non-empty session id counts as logged in; otherwise the login screen opens with
		// request code 0 and false is returned.
		if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			loggedIn = true;
		} else {
			Intent it = new Intent(ListCommentActivity.this, LoginActivity.class);
			this.startActivityForResult(it, 0);
			this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return loggedIn;
	}

	/**
	 * 获取activity窗口视图的底部坐标（不包括虚拟功能栏）
	 */
	private int getDecorViewHeight() {
		Rect rect = new Rect();
		// The visible frame shrinks while the soft keyboard is shown, so rect.bottom drops
		// accordingly.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.bottom;
	}





}
