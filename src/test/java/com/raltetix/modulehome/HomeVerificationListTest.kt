/*
 * Checks that the verification list, opened with a conclusion value of 2, shows only entries
 * stored with that conclusion. Three entries are seeded: one with conclusion 1 and two with 2.
 * After the list loads, its title, its count and the bound row titles are compared, in stored
 * order, against the two entries with conclusion 2.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.modulehome.activity.VerificationListActivity
import com.raltetix.modulehome.databinding.ActivityVerificationListBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.QuestionAndVideoEndpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeVerificationListTest {

    @get:Rule
    val screens = Screens()

    @Test
    fun theRumourListShowsOnlyRumours() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val proves = QuestionAndVideoEndpoints.data(store)
        // The second argument is the conclusion the screen filters on. This entry uses 1 and must
        // not appear.
        proves.addProve("河道清淤已完成", 1)
        proves.addProve("自来水停供三天是谣言", 2)
        proves.addProve("景区免费开放是谣言", 2)

        // The "conclusion" extra of 2 selects which entries are listed and also sets the title
        // asserted next.
        val intent = Intent(BaseApplication.instance, VerificationListActivity::class.java).putExtra("conclusion", 2)
        val activity = screens.open(VerificationListActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityVerificationListBinding
        assertEquals("谣言", binding.titleView.text.toString())
        val list = binding.recyclerView
        // Waits for any rows rather than an exact count, so a list that also held the first entry
        // would show 3 and fail the next check.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter?.itemCount)

        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is created and bound straight from the adapter, so titles are read without
        // layout.
        val titles = (0 until adapter.itemCount).map {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(it))
            adapter.bindViewHolder(row, it)
            row.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
        assertEquals(listOf("自来水停供三天是谣言", "景区免费开放是谣言"), titles)
    }
}
