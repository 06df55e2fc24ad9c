/*
 * Runs the search screen. On creation it loads the saved keyword history through Hawk, lays it out
 * as wrapping rows of tappable chips and asks the service provider for the top articles, which
 * TopContentAdapter shows. A search starts from the keyboard search action or from a chip tap.
 * doSearch moves the keyword to the front of the history, caps the history at ten, saves it and
 * puts a StreamSearchResultFragment into search_container. The in-memory list searchHistories is
 * shared by the chip panel, doSearch and the clear button, and each of them keeps it in step with
 * the Hawk copy.
 */
package com.dm.mdstream.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.mdstream.R;
import com.dm.mdstream.internal.MediumReporter;
import com.dm.mdstream.internal.StCallback;
import com.dm.mdstream.internal.models.Article;
import com.dm.mdstream.utils.MediumUtils;
import com.dm.mdstream.utils.StatusBarUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamSearchResultActivity extends AppCompatActivity implements TextView.OnEditorActionListener, TextWatcher {

	/**
	 * This Hawk storage key holds the whole history list. doSearch writes it and the history clear
	 * button deletes it.
	 */
	public static final String H_HIS_KEY ="search_histories";

	public FrameLayout searchResultContainer;
	public EditText searchText;
	public ImageView doSearchClear;
	public LinearLayout searchHsListView;
	public LinearLayout searchHistoryFrame;
	/**
	 * Holds the keywords newest first, with no duplicates and at most ten entries once doSearch
	 * has run.
	 */
	public List<String> searchHistories;

	public LinearLayout topPanel;
	public RecyclerView topContent;
	public TopContentAdapter adapter;
	public String recKey;
	/**
	 * Records whether the RecyclerView is set up yet, so that the first bindData builds the
	 * adapter and later calls only swap its data.
	 */
	public boolean isAdapterSet;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stream_search_at);
		StatusBarUtils.setLightStatusBar(this, true);
		StatusBarUtils.setStatusBarColor(this, R.color.white);

		// Hawk returns null when nothing is stored yet, so an empty list is put in its place.
		searchHistories = Hawk.get(H_HIS_KEY);
		if(searchHistories == null) {
			searchHistories = new ArrayList<>();
		}

		recKey = getIntent().getStringExtra("recKey");

		searchText = findViewById(R.id.search_input);
		doSearchClear = findViewById(R.id.search_clear);
		TextView cancel = findViewById(R.id.cancel);
		ImageView hsClear = findViewById(R.id.search_his_clear);
		searchHsListView = findViewById(R.id.search_history_list);
		searchHistoryFrame = findViewById(R.id.search_history_frame);
		searchResultContainer = findViewById(R.id.search_container);

		topPanel = findViewById(R.id.top_panel);
		topContent = findViewById(R.id.top_content);

		searchText.setOnEditorActionListener(this);
		searchText.addTextChangedListener(this);
		doSearchClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the text hides the result fragment and redraws the history, which may
				// have gained the last keyword.
				searchText.setText("");
				searchResultContainer.setVisibility(View.GONE);
				fillKeywordsIntoPanel();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		hsClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The memory list and the stored copy are both cleared so that the next doSearch
				// does not bring back old entries.
				searchHistories.clear();
				Hawk.delete(H_HIS_KEY);
				searchHistoryFrame.setVisibility(View.GONE);
			}
		});

		fillKeywordsIntoPanel();

		loadTopData();
	}

	/**
	 * Creates the adapter on the first call; on later calls it passes the new list to the existing
	 * adapter.
	 */
	private void bindData(List<Article> articles) {
		if (!isAdapterSet) {
			isAdapterSet = true;
			topContent.setLayoutManager(new LinearLayoutManager(this));
			topContent.setNestedScrollingEnabled(false);
			adapter = new TopContentAdapter(articles, this);
			topContent.setAdapter(adapter);

		} else {
			adapter.updateAdapterData(articles);
		}
	}

	private void loadTopData() {
		MediumReporter.getInstance().getServiceProvider().getTop10reamingData(new StCallback<List<Article>>() {
			@Override
			public void onResponse(List<Article> object, int code) {
				// An empty or null answer hides the top panel. On failure nothing is done, so the
				// panel keeps its layout state.
				if (object != null && object.size() > 0) {
					topPanel.setVisibility(View.VISIBLE);
					bindData(object);
				} else {
					topPanel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(IOException e) {

			}
		});
	}

	private TextView createKeywordView(final String keyword) {
		// Only the label is cut to ten characters. The click still uses the full keyword, so for
		// example "abcdefghijkl" shows as "abcdefghij..." but searches all twelve characters.
		String displayKw = keyword.length() > 10 ? (keyword.substring(0, 10) + "...") : keyword;
		TextView text = new TextView(this);
		int padding = MediumUtils.dipToPixels(this, 8);
		int vPadding = MediumUtils.dipToPixels(this, 2);
		text.setSingleLine(true);
		text.setBackgroundResource(R.drawable.search_keyword_bg);
		text.setText(displayKw);
		text.setPadding(padding, vPadding, padding, vPadding);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(ContextCompat.getColor(this, R.color.grey_text));
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				searchText.setText(keyword);
				doSearch();
			}
		});
		return text;
	}

	/**
	 * Works like a flow layout: each chip is measured, and a new horizontal row is started when
	 * the running width would exceed the screen width minus 20 dp.
	 */
	private void fillKeywordsIntoPanel() {
		searchHistoryFrame.setVisibility(searchHistories.size() > 0 ? View.VISIBLE : View.GONE);
		if(searchHistories.size() == 0) {
			return;
		}
		// Old rows are removed before rebuilding so that repeated calls do not stack duplicate
		// chips.
		searchHsListView.removeAllViews();

		int margin = MediumUtils.dipToPixels(this, 5);
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemParams.setMargins(margin, margin, margin, margin);

		int maxWidth = MediumUtils.getDisplayWidth(this) - MediumUtils.dipToPixels(this, 20);
		int childWidthSum = 0;
		// An UNSPECIFIED spec lets each chip measure its natural width, which is then added to its
		// left and right margins.
		int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		for (int i = 0; i < searchHistories.size(); i++) {
			String k = searchHistories.get(i);
			TextView textView = createKeywordView(k);
			textView.measure(measureSpec, measureSpec);

			int childWidth = textView.getMeasuredWidth() + 2 * margin;

			childWidthSum += childWidth;
			// The second test opens the first row. For example, with maxWidth 1000 and chip widths
			// 400, 400 and 300, the third chip brings the sum to 1100, so it starts a new row.
			if (childWidthSum > maxWidth || searchHsListView.getChildCount() == 0) {
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				searchHsListView.addView(linearLayout);

				// The running width restarts at the width of the chip that opened the new row.
				childWidthSum = childWidth;
			}

			// 添加到当前的linearLayout中
			((LinearLayout) searchHsListView.getChildAt(searchHsListView.getChildCount() - 1)).addView(textView, itemParams);
		}
	}

	/**
	 * Returns false and clears the field when the trimmed keyword is empty. Otherwise it updates
	 * and saves the history and shows the results.
	 */
	private boolean doSearch() {
		String keyWord = searchText.getText().toString().trim();
		if (TextUtils.isEmpty(keyWord)) {
			searchText.setText("");
			return false;
		}

		// 1. 过滤掉重复的关键字
		for (String kw : searchHistories) {
			if (TextUtils.equals(keyWord, kw)) {
				// Removing inside the for-each loop works only because the break ends the loop
				// right away. The list holds each keyword at most once.
				searchHistories.remove(kw);
				break;
			}
		}

		// 2. 关键字插入到列表最前面
		searchHistories.add(0, keyWord);

		// 3. 关键字记录只记录10个
		int size = searchHistories.size();
		// Each call adds one entry, so dropping the oldest one keeps a list of ten or fewer at
		// ten.
		if (size > 10) {
			searchHistories.remove(size - 1);
		}

		// 4. 保存到本地
		Hawk.put(H_HIS_KEY, searchHistories);

		searchResultContainer.setVisibility(View.VISIBLE);
		StreamSearchResultFragment fragment = StreamSearchResultFragment.newInstance(recKey, keyWord);
		// commitAllowingStateLoss lets the replace go ahead even if the activity state is already
		// saved, at the cost of that transaction not being kept in the saved state.
		getSupportFragmentManager().beginTransaction().replace(R.id.search_container, fragment).commitAllowingStateLoss();
		return true;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// An empty keyword returns true, which consumes the action. After a search it returns
			// false, leaving the default editor handling in place.
			return !doSearch();
		}
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// The clear button is shown only while the field has text.
		doSearchClear.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
