/*
 * Checks how NewsHomeViewModel combines the server's column list with the order saved in ACache.
 * Columns are put into StandInServer's store under id 77 with a timestamp. load runs loadColumns
 * into a fresh LiveData and polls until it holds a value. The saved order applies while the
 * server's timestamp is unchanged; once it changes, the server's order wins, the saved order is
 * removed and the new timestamp is cached.
 */
package com.raltetix.modulehome

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ColumnItem
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

/** The home tab's columns as the server stand-in gives them, and the column layout the editor saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NewsHomeColumnsTest {

    private fun column(id: Int, name: String, main: Boolean = false) = mapOf(
        "id" to id.toString(), "name" to name, "isMain" to main, "isFixed" to main, "columnType" to 1,
        "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=$id"
    )

    /**
     * Each call uses a new LiveData, so a value left by an earlier load cannot satisfy the wait.
     */
    private fun load(viewModel: NewsHomeViewModel): List<String> {
        val columns = MutableLiveData<List<ColumnItem>>()
        viewModel.loadColumns(77, null, columns)
        waitFor { columns.value != null }
        return columns.value!!.map { it.id }
    }

    @Test
    fun theSavedOrderHoldsUntilTheServerChangesItsColumns() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        store.putColumns(77, 100L, listOf(column(1, "推荐", true), column(2, "要闻"), column(3, "视频")))
        val viewModel = NewsHomeViewModel()

        assertEquals(listOf("1", "2", "3"), load(viewModel))
        // The bean's timestamp is the one stored with the columns on the server.
        assertEquals(100L, viewModel.getColumnBean().value!!.timestamp)

        // the order the column editor saves
        ACache().putString("KEY_CACHE_HOME_COLUMNS_ID", "1,3,2,")
        assertEquals(listOf("1", "3", "2"), load(viewModel))

        // a new column layout on the server drops the saved order
        store.putColumns(77, 200L, listOf(column(1, "推荐", true), column(2, "要闻"), column(3, "视频"), column(4, "体育")))
        assertEquals(listOf("1", "2", "3", "4"), load(viewModel))
        // Polled rather than asserted directly, so the check does not depend on the saved order
        // being removed before the columns arrive.
        waitFor { ACache().getString("KEY_CACHE_HOME_COLUMNS_ID") == null }
        assertNull(ACache().getString("KEY_CACHE_HOME_COLUMNS_ID"))
        assertEquals(200L, ACache().getLong("KEY_CACHE_HOME_COLUMN_TIME", 0))
    }
}
