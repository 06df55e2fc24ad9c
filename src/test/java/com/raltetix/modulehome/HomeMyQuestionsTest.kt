/*
 * Checks the signed-in user's own question list in WZMineActivity against a StandInServer store.
 * In the first case, a question posted through WZCreateViewModel sits beside another user's
 * question and is the only row listed. In the second, 45 questions page in as 20, 40 and then 45
 * rows and end with a no-more-data footer. Each test starts the server and registers ApiManager
 * itself, sets a token for its user, and signOut clears the token afterwards.
 */
package com.raltetix.modulehome

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.core.layOut
import com.raltetix.core.pullUp
import com.raltetix.core.texts
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.activity.WZMineActivity
import com.raltetix.modulehome.databinding.ActivityWzMineBinding
import com.raltetix.modulehome.viewmodel.WZCreateViewModel
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.QuestionAndVideoEndpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeMyQuestionsTest {

    @get:Rule
    val screens = Screens()

    @After
    fun signOut() {
        // A null token leaves the next test signed out.
        UserManager.setToken(null)
    }

    @Test
    fun aPostedQuestionIsListedAsTheUsersOwn() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val other = store.addUser("13700000001", "secret", mapOf("nickName" to "Other"))
        // A question by another user, so the count of one below shows that only the signed-in
        // user's own question is listed.
        QuestionAndVideoEndpoints.data(store).addQuestion("别人的问题", "不是我的", 1, null, other.id)
        val user = store.addUser("13700000002", "secret", mapOf("nickName" to "Asker"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))

        val form = WZCreateViewModel()
        // The type 1 and the title are what the row check later looks for.
        form.publish(mutableMapOf("title" to "路灯不亮", "content" to "小区门口的路灯坏了", "type" to 1), null)
        waitFor { form.success.value == true }
        // After success, uploading must be false again.
        assertEquals(false, form.uploading.value)

        val activity = screens.open(WZMineActivity::class.java).setup().get()
        val list = (activity.dataBinding as ActivityWzMineBinding).recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter?.itemCount)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        assertTrue(row.itemView.findViewById<android.widget.TextView>(R.id.tv_title).text.contains("路灯不亮"))
    }

    @Test
    fun theUsersOwnListLoadsOnAfterAFullPageAndEndsAfterAShortOne() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val user = store.addUser("13700005201", "secret", mapOf("nickName" to "Pager"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        // With 45 questions and pages of 20, the loads give 20, 40 and then 45. The third page
        // brings only 5, so the list ends there.
        repeat(45) { QuestionAndVideoEndpoints.data(store).addQuestion("我的问题$it", "内容$it", 1, null, user.id) }

        val activity = screens.open(WZMineActivity::class.java).setup().get()
        val binding = activity.dataBinding as ActivityWzMineBinding
        val list = binding.recyclerView
        waitFor { list.adapter?.itemCount == 20 }
        // the whole list fits, so the pull happens at its end
        layOut(binding.root, 100_000)
        pullUp(binding.smartRefreshLayout)
        waitFor { list.adapter?.itemCount == 40 }
        assertEquals(40, list.adapter?.itemCount)

        // Laid out again after the 20 new rows, so the pull once more lands at the list's end.
        layOut(binding.root, 100_000)
        pullUp(binding.smartRefreshLayout)
        waitFor { list.adapter?.itemCount == 45 }
        assertEquals(45, list.adapter?.itemCount)
        // The footer text shows that the short page ended the list.
        waitFor { "没有更多数据了" in texts(binding.smartRefreshLayout) }
        assertTrue("没有更多数据了" in texts(binding.smartRefreshLayout))
    }
}
