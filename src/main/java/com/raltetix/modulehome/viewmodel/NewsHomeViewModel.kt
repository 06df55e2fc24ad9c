/*
 * Holds the home tab's state as private LiveData behind getters and hands the column request to
 * NewsHomeModel, which fills columnBean and the target list. The suspension entry is read from
 * AppConfig once, when the view model is created.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.SuspensionBean
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.model.NewsHomeModel
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem

/**
 * The home tab: its columns (the strip and the pager), the selected and the main column, the
 * floating "suspension" entry of the app config and the location the columns are loaded for.
 */
class NewsHomeViewModel : BaseViewModel() {
    private val model = NewsHomeModel()
    private val columns = MutableLiveData<List<ColumnItem>>()
    private val columnBean = MutableLiveData<ColumnBean>()
    private val pageIndex = MutableLiveData<Int>()
    /**
     * Null when AppConfig has no config at that moment; it is never read again, so a config that
     * arrives later does not change it.
     */
    private val suspension = MutableLiveData<SuspensionBean>(AppConfig.getConfig()?.suspension)
    private val location = MutableLiveData<String>()
    /**
     * A plain Int, not LiveData, so setMainIndex notifies no one.
     */
    private var mainIndex = 0

    fun getColumns(): MutableLiveData<List<ColumnItem>> = columns

    fun getColumnBean(): MutableLiveData<ColumnBean> = columnBean

    fun getPageIndex(): MutableLiveData<Int> = pageIndex

    fun getSuspension(): MutableLiveData<SuspensionBean> = suspension

    fun getLocation(): MutableLiveData<String> = location

    fun getMainIndex(): Int = mainIndex

    fun setMainIndex(index: Int) {
        mainIndex = index
    }

    /** Loads the columns of the page for the location; the whole answer goes to columnBean, its columns to target. */
    fun loadColumns(pageId: Int, location: String?, target: MutableLiveData<List<ColumnItem>>) {
        // target need not be columns: the caller picks which list gets the columns, while
        // columnBean is always this view model's own.
        model.requestColumn(pageId, location, columnBean, target)
    }
}
