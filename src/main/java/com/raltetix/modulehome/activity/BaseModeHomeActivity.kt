/*
 * Runs a reduced home screen that loads its content in a chain: onCreate builds the views, then
 * requestConfig fetches the app config, applies it and shows the nav logo, and only then
 * loadColumns picks a default column and loadNews pages through its articles. Two fields, page and
 * columnId, carry the state that loadNews reads; pull-to-refresh resets page to 1, load-more
 * raises it, and a failed load-more lowers it again. Close buttons, the "more" button and every
 * column tap open a ProtocolDialog. A news tap opens BaseModeDetailActivity, and the menu icon
 * opens AboutUsActivity. The back key exits the whole process on a second press within two
 * seconds.
 */
package com.raltetix.modulehome.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.raltetix.common.widget.ColumnScrollView
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ActivityStack
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.widget.videoplayer.QCVideoPlayer
import com.raltetix.moduleguide.dialog.ProtocolDialog
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ColumnAdapter
import com.raltetix.modulehome.adapter.NewsListAdapter
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.NewsListItem
import com.raltetix.request.net.BaseObserver
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.modulehome.callback.OnItemActionListener

/**
 * 精简版本的首页
 */
@Route(path = "/home/BaseModeHomeActivity")
class BaseModeHomeActivity : BaseActivity() {

    private var columnScrollView: ColumnScrollView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var logoImage: ImageView? = null
    /**
     * Wall-clock time of the last counted back press; starting at 0 makes the first press always
     * show the toast.
     */
    private var lastBackPressTime: Long = 0

    /**
     * One-based page number for loadNews; it is shared by refresh, load-more and the error
     * rollback.
     */
    private var page: Int = 1

    /**
     * Stays empty unless the default column has columnType 1, in which case loadNews sends an
     * empty columnId.
     */
    private var columnId: String = ""

    /**
     * Both adapters are lazy, so they are built on first use in initViews, once the activity
     * exists as their context.
     */
    private val columnAdapter: ColumnAdapter by lazy {
        ColumnAdapter(this)
    }

    private val newsListAdapter: NewsListAdapter by lazy {
        NewsListAdapter(this, this)
    }

    /**
     * A null config body does nothing at all, so the screen stays without logo or columns. Only
     * onError shows a toast and closes the activity.
     */
    private fun requestConfig() {
        ApiManager.getInstance().create(ApiService::class.java)
            .getAppConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ConfigBean>() {
                override fun onSuccess(bean: ConfigBean?) {
                    if (bean != null) {
                        AppConfig.applyGlobalConfig(bean)
                        Glide.with(this@BaseModeHomeActivity)
                            .load(bean.nav.logo)
                            .into(logoImage!!)
                        // Columns are requested only after the config has been applied, so they
                        // load against the new global settings.
                        loadColumns()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showToast(this@BaseModeHomeActivity, "初始化失败")
                    finish()
                }
            })
    }


    private fun initViews() {
        findViewById<ImageView>(R.id.iv_close_base_model).setOnClickListener {
            showProtocolDialog()
        }

        findViewById<TextView>(R.id.tv_close_base_model).setOnClickListener {
            showProtocolDialog()
        }
        findViewById<ImageView>(R.id.colume_more).setOnClickListener {
            showProtocolDialog()
        }

        logoImage = findViewById(R.id.iv_base_model_logo)

        var menu = findViewById<ImageView>(R.id.ic_menu)
        menu.setColorFilter(Color.WHITE)
        menu.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }


        columnScrollView = findViewById<ColumnScrollView?>(R.id.column_layout)?.apply {
            setAdapter(columnAdapter)
        }

        // Returning true after opening the dialog means a column tap never switches the shown news
        // list.
        columnAdapter.setOnItemClickListener(object : ColumnAdapter.ColumnItemClickListener {

            override fun onItemClick(position: Int): Boolean {
                showProtocolDialog()
                return true
            }

        })

        refreshLayout = findViewById(R.id.smartRefreshLayout)

        refreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(this@BaseModeHomeActivity))
            setRefreshFooter(ClassicsFooter(this@BaseModeHomeActivity))
            // Refresh always restarts from page 1. Load-more increments first, so loadNews fetches
            // the next page, for example page 2 to 3.
            setOnRefreshListener {
                page = 1
                loadNews()
            }
            setOnLoadMoreListener {
                page++
                loadNews()
            }
        }

        recyclerView = findViewById(R.id.recyclerView)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@BaseModeHomeActivity, RecyclerView.VERTICAL, false)
            adapter = newsListAdapter
        }

        newsListAdapter.listener = object : OnItemActionListener {
            override fun interceptClick(item: ArticleItem): Boolean {
                // The detail screen must read the article id back under the same
                // "INTENT_KEY_ARTICLE_ID" key.
                var intent = Intent(this@BaseModeHomeActivity, BaseModeDetailActivity::class.java)
                intent.putExtra("INTENT_KEY_ARTICLE_ID", item.id)
                startActivity(intent)
                return true
            }

        }
    }

    private fun loadColumns() {
        ApiManager.getInstance().getApiService().getColumnIndex(0, null, null, null, null, 0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ColumnBean>() {
                override fun onSuccess(data: ColumnBean) {
                    val columns = data.columns
                    // The first column with isMain wins, otherwise index 0. For example, flags
                    // [false, true, true] give 1, and all false gives 0.
                    var defaultIndex = 0
                    for (i in columns.indices) {
                        val isCurrent = columns[i].isMain
                        if (isCurrent) {
                            defaultIndex = i
                            break
                        }
                    }
                    // The items are handed to the adapter before the empty check, so an empty
                    // result still reaches the column bar.
                    columnAdapter.setItems(columns)
                    if (columns.isEmpty()) return

                    // An empty column list returns above, so defaultIndex is always valid here.
                    val columnItem = columns[defaultIndex]
                    val columnType = columnItem.columnType
                    val appColumnId = columnItem.id
                    if (columnType == 1) {
                        columnId = appColumnId
                    }

                    columnAdapter.setSelectedPosition(defaultIndex)

                    // No first news page loads until columns arrive, so a failed column request
                    // leaves the list empty.
                    loadNews()
                }


            })
    }

    private fun loadNews() {
        val params = mutableMapOf<String, Any>()
        params["columnId"] = columnId
        params["page"] = page
        // Requests 20 rows per page.
        params["rows"] = 20

        ApiManager.getInstance().create(ApiService::class.java)
            .getNewsList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<NewsListItem>>() {
                override fun onSuccess(data: List<NewsListItem>) {
                    if (page == 1) {
                        refreshLayout?.finishRefresh()
                    } else {
                        // In SmartRefreshLayout, an empty page marks "no more data", which stops
                        // further load-more on this list.
                        refreshLayout?.finishLoadMore(0, true, data.isEmpty())
                    }
                    // Only items of type 6 are listed here
                    val list = arrayListOf<NewsListItem>()
                    for (item in data) {
                        if (item.type == 6) {
                            list.add(item)
                        }
                    }
                    // The second argument is false only for page 1, which tells a refresh apart
                    // from a load-more on later pages.
                    newsListAdapter.updateItems(list, page > 1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (page == 1) {
                        refreshLayout?.finishRefresh(false)
                    } else {
                        // Undoes the increment from the load-more listener so a retry asks for the
                        // same page. For example, page 3 fails, page drops to 2, and the next
                        // load-more requests 3 again.
                        page--
                        refreshLayout?.finishLoadMore(0, false, false)
                    }
                }

            })
    }

    private fun showProtocolDialog() {
        val aCache = ACache()
        // The nullable cast lets a missing cache entry pass through as null, and
        // ProtocolChoiceListener then skips storing the privacy date.
        val tenementConfig = aCache.getSerializable("KEY_CACHE_TENEMENT_CONFIG") as TenementConfig?
        val protocolDialog = ProtocolDialog()
        protocolDialog.setItemClickListener(
            ProtocolChoiceListener(
                tenementConfig,
                aCache, this
            )
        )
        protocolDialog.show(supportFragmentManager, "ProtocolDialog")
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A video leaving full screen consumes the back key event before the back-to-exit check.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && QCVideoPlayer.backPress()) {
            return true
        }
        // Press back twice within two seconds to exit
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a press at t=10000 with nothing before shows the toast and records 10000. A
            // press at 11500 is 1500 ms later, which is within 2000, so the app exits.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序")
                lastBackPressTime = currentTimeMillis
                return true
            } else {
                ActivityStack.getInstance().finishAll()
                // System.exit runs after every tracked activity is finished and ends the process,
                // not just this screen.
                System.exit(0)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor("#F5554D", false)
        setContentView(R.layout.activity_base_model_home)
        initViews()
        // Must follow initViews, because the config callback dereferences logoImage.
        requestConfig()
    }
}
