/*
 * Runs a news search screen: a keyword typed in the search box or tapped in the hot-keyword or
 * history grid starts a GetSearchNewsRelsultTask, which fetches a page of up to 15 articles and
 * shows them in a pull-to-refresh list with the keyword highlighted. Before a search, the screen
 * offers hot keywords loaded by GetHotTask and recent keywords kept as a JSON array string under
 * "SearchHistory" in shared preferences. indexPage, keyWord and allList are shared by the
 * listeners and the tasks: a new search or refresh sets indexPage to 0, and each task's
 * onPreExecute advances it before the request, so load-more asks for the next page and appends to
 * allList. The tasks and click handlers switch which of the suggestion panel, placeholder,
 * no-result view and result list is visible.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.net.data.GetHotResult;
import com.obdatia.zsyb.net.data.GetSearchNewsParam;
import com.obdatia.zsyb.net.data.GetSearchNewsResult;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchNewsActivity extends BaseActivity {
    private EditText editSearch;
    private TextView cancel, clearHistory;
    private ImageView clearSearch;
    private LinearLayout lSearch, lSearchHot, lSearchHis, lNoPage, lZhanwei, titleBg;
    private DefineGirdView hotGridView, historyGridView;
    private String keyWord, strHistory;
    /**
     * Number of the page most recently requested; it is 0 only between a reset and the next task's
     * onPreExecute, which turns it into 1 for the first page.
     */
    private int indexPage = 0;
    private PopupWindow popupWindow;
    /**
     * Holds the latest search task; each search, refresh or load-more replaces it with a new
     * instance.
     */
    private GetSearchNewsRelsultTask relsultTask;
    /**
     * Accumulates the articles of every loaded page and is the same list the result adapter reads,
     * so changes here show up after the adapter is notified.
     */
    private List<Article> allList = new ArrayList<Article>();
    private ListView mListview;
    private HotSearchAdapter historyAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private SharedPreferences settings;
    /**
     * News type passed in through the "NEWS_TYPE" intent extra and sent with every search request.
     */
    private String typeValue;
    private String themeColor;
    private LoadPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initClick, because the listeners are attached to the views it
        // looks up; initListView assigns smartRefreshLayout, which the clear-search listener only
        // reads when clicked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_news);
        settings = getSharedPreferences("PrefsFile", 0);
        // The stored theme color is used for the title bar, the keyword highlight and the
        // media-type icon tint; the orange hex value is the default when none has been saved.
        themeColor = settings.getString("ThemeColor", "#e76414");
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
        popWindow = new LoadPopWindow(this, layoutAll, "正在加载···");
        typeValue = getIntent().getStringExtra("NEWS_TYPE");

        initView();
        initClick();
        initListView();
    }

    private void initView() {
        titleBg = (LinearLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        editSearch = (EditText) findViewById(R.id.search_news_edit);
        cancel = (TextView) findViewById(R.id.cancel);
        clearSearch = (ImageView) findViewById(R.id.clear_search);
        lSearch = (LinearLayout) findViewById(R.id.search);
        lSearchHot = (LinearLayout) findViewById(R.id.search_hotNews);
        lSearchHis = (LinearLayout) findViewById(R.id.search_history);
        clearHistory = (TextView) findViewById(R.id.clear_history);

        lNoPage = (LinearLayout) findViewById(R.id.no_page);
        lZhanwei = (LinearLayout) findViewById(R.id.search_zhanwei);
        mListview = (ListView) findViewById(R.id.search_news_listview);

        hotGridView = (DefineGirdView) findViewById(R.id.search_hotNews_grid);
        historyGridView = (DefineGirdView) findViewById(R.id.search_history_grid);

        // Fills the history grid right away from preferences, while the hot keywords arrive later
        // from the background task.
        setHistoryGridView();

        GetHotTask hotTask = new GetHotTask();
        hotTask.execute();
    }

    /**
     * Reads the preferences on every getHistory call, so the grid always reflects the last saved
     * history. When history exists, it shows the suggestion panel and hides the placeholder.
     */
    private void setHistoryGridView() {
        if (getHistory() == null || getHistory().size() == 0) {
            lSearchHis.setVisibility(View.GONE);
        } else {
            historyAdapter = new HotSearchAdapter(getHistory());
            historyGridView.setAdapter(historyAdapter);
            lSearch.setVisibility(View.VISIBLE);
            lSearchHis.setVisibility(View.VISIBLE);
            lZhanwei.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = editSearch.getText().toString().trim();
                    if (keyWord == null || keyWord.length() == 0) {
                        Toast.makeText(SearchNewsActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new search clears the old results and resets the page, so the task's
                        // onPreExecute requests page 1.
                        allList.clear();
                        indexPage = 0;
                        relsultTask = new GetSearchNewsRelsultTask(keyWord, true);
                        relsultTask.execute();
                        // The keyword is saved to history after the task starts; closing the
                        // keyboard then reveals the results area.
                        addHistory(keyWord);
                        closeKB();
                    }
                }
                return true;
            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns the screen to its pre-search state: empties the box and the results,
                // hides the list and the no-result view, and rebuilds the history grid.
                editSearch.setText("");
                smartRefreshLayout.setVisibility(View.GONE);
                allList.clear();
                lSearch.setVisibility(View.VISIBLE);
                lNoPage.setVisibility(View.GONE);
                setHistoryGridView();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeKB();
                finish();
            }
        });

        clearHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Overwrites the stored history rather than removing the key, and hides only the
                // history section; the placeholder appears only when the hot-keyword section is
                // also hidden.
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("SearchHistory", "");
                editor.commit();
                lSearchHis.setVisibility(View.GONE);
                if (lSearchHot.getVisibility() == View.GONE) {
                    lZhanwei.setVisibility(View.VISIBLE);
                }
            }
        });

        hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = (String) parent.getItemAtPosition(position);
                // Skips the blank cell that HotSearchAdapter adds to make the count even.
                if (key == null || key.length() == 0) {
                } else {
                    keyWord = key;
                    allList.clear();
                    indexPage = 0;
                    relsultTask = new GetSearchNewsRelsultTask(key, true);
                    relsultTask.execute();
                    addHistory(keyWord);
                    editSearch.setText(key);
                }
            }
        });
        // Works like the hot-keyword click but does not call addHistory, so tapping a history
        // entry leaves the stored order unchanged.
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = (String) parent.getItemAtPosition(position);
                if (key == null || key.length() == 0) {
                } else {
                    keyWord = key;
                    allList.clear();
                    indexPage = 0;
                    relsultTask = new GetSearchNewsRelsultTask(key, true);
                    relsultTask.execute();
                    editSearch.setText(key);
                }
            }
        });
    }

    private void initListView() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                Article article = (Article) parent.getItemAtPosition(position);
                // Opens the tapped article's detail screen, passing an empty string and 0 as the
                // other arguments.
                SkipNewsDetail detail = new SkipNewsDetail(article, SearchNewsActivity.this, "", 0l);
                detail.skipNewsDetailActivity();
            }
        });

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh repeats the last keyword from page 1; allList is cleared in
                // onPostExecute rather than here, so the old items stay on screen until the
                // response arrives.
                indexPage = 0;
                relsultTask = new GetSearchNewsRelsultTask(keyWord, true);
                relsultTask.execute();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // indexPage is not reset here, so onPreExecute advances it to the next page; for
                // example, after pages 1 and 2 have loaded, this request asks for page 3.
                relsultTask = new GetSearchNewsRelsultTask(keyWord, false);
                relsultTask.execute();
            }
        });
    }

    /**
     * Parses the stored JSON array string into a list, keeping the order it was saved in, newest
     * first. A string that is not a valid array is only logged, leaving whatever entries were read
     * before the failure.
     */
    private List<String> getHistory() {
        List<String> his = new ArrayList<String>();
        strHistory = settings.getString("SearchHistory", "");
        if (strHistory == null && strHistory.length() == 0) {
            his = null;
        } else {
            JSONArray array;
            try {
                array = new JSONArray(strHistory);
                for (int i = 0; i < array.length(); i++) {
                    his.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return his;
    }

    /**
     * Moves the keyword to the front of the history and stores at most six entries.
     */
    private void addHistory(String key) {
        strHistory = settings.getString("SearchHistory", "");
        List<String> his = getHistory();
        if (his == null && his.size() == 0) {
            strHistory = "[" + key + "]";
        } else {
            // Drops an earlier copy of the same keyword so it appears only once, at the front.
            for (int i = 0; i < his.size(); i++) {
                if (his.get(i).equals(key)) {
                    his.remove(i);
                }
            }
            his.add(0, key);
            // keep only the six most recent keywords
            JSONArray array = new JSONArray();
            // Entries at index 6 or later are dropped. For example, history [a,b,c,d,e,f] plus g
            // gives [g,a,b,c,d,e,f]; at i = 6 the f is removed, and g to e are written.
            for (int i = 0; i < his.size(); i++) {
                if (i > 5) {
                    his.remove(i);
                } else {
                    array.put(his.get(i));
                }
            }
            strHistory = array.toString();
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SearchHistory", strHistory);
        editor.commit();
    }

    private void closeKB() {
        // Hides the soft keyboard only when some view has focus, since the window token is taken
        // from that view.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads one page of search results for key. isFirst marks a new search or refresh, which
     * replaces allList, as opposed to load-more, which appends to it.
     */
    private class GetSearchNewsRelsultTask extends AsyncTask<URL, Void, GetSearchNewsResult> {
        private String key;
        private boolean isFirst;

        public GetSearchNewsRelsultTask(String key, boolean isFirst) {
            this.key = key;
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading popup is shown only for a first load, and only if no popup has been
            // created yet.
            if (isFirst && popupWindow == null) {
                popupWindow = popWindow.showPop();
            }
            // Runs on the main thread before doInBackground, so the page number sent with the
            // request is already advanced.
            indexPage = indexPage + 1;
        }

        @Override
        protected GetSearchNewsResult doInBackground(URL... params) {
            // Sends the fixed group id, the keyword, the user's session id, the page number, a
            // page size of 15 and the news type.
            GetSearchNewsParam param = new GetSearchNewsParam(Integer.parseInt("8679"), key,
                    AppContents.getUserInfo().getSessionId(), indexPage, 15, typeValue);
            JSONAccessor accessor = new JSONAccessor(SearchNewsActivity.this, 2);
            GetSearchNewsResult result = accessor.execute("https://cms.example/api/Article/SearchArticle", param,
                    GetSearchNewsResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(GetSearchNewsResult result) {
            super.onPostExecute(result);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Stops the matching refresh or load-more indicator after 100 ms; a first load drops
            // the old items so the new first page replaces them.
            if (isFirst) {
                allList.clear();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                if (result.getArticleList() == null || result.getArticleList().size() == 0) {
                    // An empty first page shows the no-result view; an empty later page just
                    // leaves the existing list as it is.
                    if (indexPage == 1) {
                        lSearch.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        lNoPage.setVisibility(View.VISIBLE);
                        lZhanwei.setVisibility(View.GONE);
                    }
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    lSearch.setVisibility(View.GONE);
                    lZhanwei.setVisibility(View.GONE);
                    lNoPage.setVisibility(View.GONE);
                    allList.addAll(result.getArticleList());
                    // A new adapter is built on each call but attached only for the first page;
                    // later pages keep the attached one, which already reads allList.
                    SearchResultAdapter resultAdapter = new SearchResultAdapter(allList, key);
                    if (indexPage == 0 || indexPage == 1) {
                        mListview.setAdapter(resultAdapter);
                    } else if (mListview.getAdapter() instanceof BaseAdapter) {
                        // the attached adapter shares allList, so it must be told about the new items
                        ((BaseAdapter) mListview.getAdapter()).notifyDataSetChanged();
                    }
                }
            } else if (isFirst) {
                lSearch.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.GONE);
                lNoPage.setVisibility(View.VISIBLE);
                lZhanwei.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows article titles, drawing the first match of the search key in the theme color and
     * adding an icon chosen by media type.
     */
    private class SearchResultAdapter extends BaseAdapter {
        private List<Article> list = new ArrayList<Article>();
        private String key;

        public SearchResultAdapter(List<Article> list, String key) {
            this.list = list;
            this.key = key;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new Holder is created on every call but is replaced by the tagged one when a view
            // is reused, so only fresh views keep it.
            Holder holder = new Holder();
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.search_news_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            Article article = list.get(position);
            String title = article.getTitle();
            // highlight the searched keyword in the theme color
            int i = title.indexOf(key);
            if (i != -1) {
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(themeColor));
                builder.setSpan(foregroundColorSpan, i, i + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(builder);
            } else {
                holder.title.setText(title);
            }
            holder.title.setTextSize(16);
            Drawable drawable = null;
            int type = article.getMediaType();
            // Media types without a listed icon get none; types 8 and -8 share the same icon.
            if (type == 2) {
                drawable = getResources().getDrawable(R.drawable.icon_video);
            } else if (type == 3) {
                drawable = getResources().getDrawable(R.drawable.icon_imgs);
            } else if (type == 5) {
                drawable = getResources().getDrawable(R.drawable.icon_vote);
            } else if (type == 7) {
                drawable = getResources().getDrawable(R.drawable.icon_zhuanti);
            } else if (type == 6) {
                drawable = getResources().getDrawable(R.drawable.icon_media);
            } else if (type == 8) {
                drawable = getResources().getDrawable(R.drawable.icon_online);
            } else if(type == -8) {
                drawable = getResources().getDrawable(R.drawable.icon_online);
            }
            if (drawable == null) {
                // Reused rows must have their icon cleared, or an icon left from an earlier
                // article would stay.
                holder.title.setCompoundDrawables(null, null, null, null);
            } else {
                // Passing the theme color as both the multiply and the add value tints the icon
                // toward that color. setBounds is required because setCompoundDrawables uses the
                // drawable's own bounds.
                drawable.setColorFilter(new LightingColorFilter(Color.parseColor(themeColor), Color.parseColor(themeColor)));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.title.setCompoundDrawables(null, null, drawable, null);
            }
            return convertView;
        }
    }

    /**
     * Caches the title view of a row so reused rows skip findViewById.
     */
    private class Holder {
        public TextView title;
    }

    /**
     * Fetches the hot search keywords once, when the screen is created.
     */
    private class GetHotTask extends AsyncTask<URL, Void, GetHotResult> {
        @Override
        protected GetHotResult doInBackground(URL... params) {
            JSONAccessor accessor = new JSONAccessor(SearchNewsActivity.this, 2);
            GetHotResult hotResult = accessor
                    .execute(
                            "https://cms.example/api/Article/GetSearchKeys?NewsPaperGroupIdx=8679", null,
                            GetHotResult.class);
            return hotResult;
        }

        @Override
        protected void onPostExecute(GetHotResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // With no hot keywords, the whole suggestion panel gives way to the placeholder
                // only if there is no history either; otherwise the history stays visible.
                if (result.getHotKeys() == null || result.getHotKeys().size() == 0) {
                    lSearchHot.setVisibility(View.GONE);
                    if (getHistory() == null || getHistory().size() == 0) {
                        lSearch.setVisibility(View.GONE);
                        lZhanwei.setVisibility(View.VISIBLE);
                    }
                } else {
                    lSearch.setVisibility(View.VISIBLE);
                    lZhanwei.setVisibility(View.GONE);
                    lSearchHot.setVisibility(View.VISIBLE);
                    HotSearchAdapter hotAdapter = new HotSearchAdapter(result.getHotKeys());
                    hotGridView.setAdapter(hotAdapter);
                }
            } else {
                // On a failed request only the hot section is hidden, and the history section is
                // left as it is.
                lSearchHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feeds plain keyword strings to both the hot and history grids, with no icons.
     */
    private class HotSearchAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<String>();

        public HotSearchAdapter(List<String> list) {
            this.list = list;
            // pad to an even count so the two-column grid is filled
            if (list.size() % 2 == 1) {
                list.add("");
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.search_news_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.title.setText(list.get(position));
            // Clears any compound drawable on the reused row so keyword cells never show an icon.
            holder.title.setCompoundDrawables(null, null, null, null);
            return convertView;
        }
    }

}
