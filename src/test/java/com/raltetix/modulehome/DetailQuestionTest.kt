package com.raltetix.modulehome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.idleUntil
import com.raltetix.core.manager.UserManager
import com.raltetix.core.texts
import com.raltetix.modulehome.activity.WZDepartmentListActivity
import com.raltetix.modulehome.activity.WZDetailActivity
import com.raltetix.modulehome.activity.WZHotActivity
import com.raltetix.modulehome.activity.WZOrganizationSelectActivity
import com.raltetix.modulehome.adapter.WZDetailAdapter
import com.raltetix.modulehome.adapter.WZHotAdapter
import com.raltetix.modulehome.databinding.ActivityWzDetailBinding
import com.raltetix.modulehome.databinding.FragmentWzHomeBinding
import com.raltetix.modulehome.databinding.FragmentWzListBinding
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.fragment.WZListFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZCommentItem
import com.raltetix.request.bean.WZDepartmentItem
import com.raltetix.request.bean.WZHotItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.QuestionAndVideoData
import server.QuestionAndVideoEndpoints
import server.PictureSetAndLeaderEndpoints
import server.StandInServer
import server.Store

/** The Q&A (问政) screens the question tab opens: hot questions, a question's page, its comments and evaluation, a department's mailbox. */
@RunWith(RobolectricTestRunner::class)
class DetailQuestionTest {

    @get:Rule
    val screens = Screens()

    /**
     * The app object is used for intents and adapters and is registered with ApiManager.
     */
    private val app = BaseApplication.instance
    private lateinit var store: Store
    /**
     * The Q&A part of the store, set in setUp.
     */
    private lateinit var questions: QuestionAndVideoData

    @Before
    fun setUp() {
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        questions = QuestionAndVideoEndpoints.data(store)
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
    }

    /**
     * idleUntil returns quietly on timeout, unlike assertIdleUntil; the assertions that follow
     * each wait are what catch a missed condition.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    /** The question tab as the main screen builds it from its protocol, with the one module [name] of [protocol]. */
    private fun questionTab(name: String, protocol: String): WZHomeFragment {
        // The tab shows the modules listed in the store's functions, here emptied and refilled
        // with just this one, so the module sits at position 0.
        PictureSetAndLeaderEndpoints.data(store).functions.apply { clear(); add(mapOf("name" to name, "icon" to "", "protocolType" to protocol, "protocolValue" to "")) }
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // Set before the fragment is added, so the tab's views inflate under an AppCompat theme.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The cast throws if the protocol uri yields any other fragment type.
        val tab = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Plug-In/Question", true, false) as WZHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun tapModule(tab: WZHomeFragment): Intent {
        val binding = tab.dataBinding as FragmentWzHomeBinding
        // Module lists arrive after a request; if none comes within 20 s, getChildAt gives null
        // and the cast below fails.
        waitFor { binding.linearLayout.childCount > 0 }
        // Clicks position 0 of the first module list, then returns the intent that the click
        // started.
        row(binding.linearLayout.getChildAt(0) as RecyclerView, 0).performClick()
        return nextStarted(tab.requireActivity())
    }

    private fun nextStarted(activity: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in a local; if none
        // comes, started stays null and the next line throws.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a fresh holder for the position, so rows can be read and clicked
        // without measuring the list; the view is never attached to it.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Binds every position and reads its tv_title; a list without an adapter yields an empty list.
     */
    private fun titles(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun signIn(phone: String): Store.User {
        // Every signed-in user is named 热心市民, the nickname a comment row shows.
        val user = store.addUser(phone, "secret", mapOf("nickName" to "热心市民"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        return user
    }

    /** Signs in the asker [phone], asks a question that offers the evaluation and opens its page once loaded; returns the question and the page. */
    private fun openQuestionToEvaluate(title: String, content: String, phone: String): Pair<MutableMap<String, Any?>, WZDetailActivity> {
        val asked = questions.addQuestion(title, content, 1, null, signIn(phone).id)
        // Set on the stored question before the page opens, so the detail it loads offers the
        // evaluation row.
        asked["isShowEvaluate"] = true
        val page = screens.open(WZDetailActivity::class.java,
            Intent(app, WZDetailActivity::class.java).putExtra("INTENT_ITEM_ID", asked["id"] as Int)).setup().get()
        // Waits for the detail; a timeout only shows in the caller's later assertions.
        waitFor { page.viewModel.detail.value != null }
        return asked to page
    }

    @Test
    fun theHotModuleListsTheQuestionsAndARowOpensTheQuestionsPage() {
        val asked = questions.addQuestion("小区停车难-5101", "车位太少", 1, null, 0)
        val hot = screens.open(WZHotActivity::class.java,
            tapModule(questionTab("热点关注", "Aheading://Plug-In/Question/Hot"))).setup().get()
        val list = hot.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("小区停车难-5101", titles(list).first())

        row(list, 0).performClick()
        // Clicking the bound row starts the question's page; nextStarted picks up that intent.
        val started = nextStarted(hot)
        assertEquals(WZDetailActivity::class.java.name, started.component?.className)
        val page = screens.open(WZDetailActivity::class.java, started).setup().get()
        val detail = page.findViewById<RecyclerView>(R.id.listView)
        waitFor { page.viewModel.detail.value != null }
        // Row 0 is the header with the title, and row 1 the info with the content.
        assertEquals("小区停车难-5101", row(detail, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("车位太少", row(detail, 1).findViewById<TextView>(R.id.tv_content).text.toString())
        // The started intent carries the question's id under INTENT_ITEM_ID.
        assertEquals(asked["id"], started.getIntExtra("INTENT_ITEM_ID", 0))
    }

    @Test
    fun aCommentOnAQuestionIsListedUnderIt() {
        // Signed in so that the comment is sent as 热心市民, while the question itself belongs to user
        // 0.
        signIn("13900005102")
        val asked = questions.addQuestion("垃圾清运不及时-5102", "三天没收", 1, null, 0)
        val page = screens.open(WZDetailActivity::class.java,
            Intent(app, WZDetailActivity::class.java).putExtra("INTENT_ITEM_ID", asked["id"] as Int)).setup().get()
        waitFor { page.viewModel.detail.value != null }

        val root = page.window.decorView
        // A depth-first search of the window for the TextView reading 我来说两句..; the first match is
        // returned.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "我来说两句..") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        // The click opens the comment dialog, the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("已反映给街道")
        dialog.findViewById<View>(R.id.tv_send).performClick()

        val list = page.findViewById<RecyclerView>(R.id.listView)
        // header, info, comment title, then the comment
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        // The count is asserted again because waitFor does not fail on its own.
        assertEquals(4, list.adapter?.itemCount)
        // Position 3, after the three fixed rows, holds the comment.
        val comment = row(list, 3)
        assertEquals("已反映给街道", comment.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("热心市民", comment.findViewById<TextView>(R.id.tv_user_nickname).text.toString())
    }

    @Test
    fun aPullDownReloadsTheCommentsWithTheQuestion() {
        val asked = questions.addQuestion("井盖松动-5106", "走路危险", 1, null, 0)
        val id = asked["id"] as Int
        val page = screens.open(WZDetailActivity::class.java,
            Intent(app, WZDetailActivity::class.java).putExtra("INTENT_ITEM_ID", id)).setup().get()
        // Both the detail and the first comments answer must be in before the comment is added, so
        // only the pull-down can bring it.
        waitFor { page.viewModel.detail.value != null && page.viewModel.comments.value != null }
        // The comment goes straight into the store after the page's first load.
        questions.comments.add(linkedMapOf("id" to store.nextId(), "questionId" to id, "content" to "已安排维修",
            "commentTime" to store.now(), "isSubmitUser" to false, "memberImage" to "", "memberName" to "街道", "children" to emptyList<Any>()))

        (page.dataBinding as ActivityWzDetailBinding).refreshLayout.autoRefresh()
        val list = page.findViewById<RecyclerView>(R.id.listView)
        // header, info, comment title, then the comment
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        assertEquals(4, list.adapter?.itemCount)
        assertEquals("已安排维修", row(list, 3).findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun theAskerEvaluatesTheAnsweredQuestion() {
        val (asked, page) = openQuestionToEvaluate("路灯不亮-5105", "晚上太黑", "13900005105")
        // header, info, then the evaluation
        val evaluate = row(page.findViewById(R.id.listView), 2)
        // The fourth star, so the stored grade should be 4.
        evaluate.findViewById<View>(R.id.iv_star4).performClick()
        val submit = evaluate.findViewById<TextView>(R.id.tv_submit)
        submit.performClick()
        // The button reads 评价已提交 once the evaluation has been accepted.
        waitFor { submit.text.toString() == "评价已提交" }
        assertEquals("评价已提交", submit.text.toString())
        // The stored question records that it was evaluated, with grade 4.
        assertEquals(listOf(true, 4), listOf(asked["isEvaluated"], asked["gradeValue"]))
    }

    @Test
    fun aDepartmentPickedFromTheMailboxListsOnlyItsQuestions() {
        val roads = PictureSetAndLeaderEndpoints.data(store).addDepartment("交通局-5104")
        val roadsId = roads["id"] as Int
        questions.addQuestion("公交改线-5104", "改线后不方便", 1, roadsId, 0)
        // An id offset by 100000 puts this question under another department, which the mailbox
        // must leave out.
        questions.addQuestion("医保报销-5104", "报销太慢", 1, roadsId + 100000, 0)
        val tab = questionTab("部门信箱", "Aheading://Plug-In/Question/Departments")
        val picker = tapModule(tab)
        // The module opens the organization picker first.
        assertEquals(WZOrganizationSelectActivity::class.java.name, picker.component?.className)

        // Hands the tab the picker's result: RESULT_OK with the 交通局-5104 department under
        // INTENT_RESULT_DATA.
        shadowOf(tab.requireActivity()).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("INTENT_RESULT_DATA", WZDepartmentItem(roadsId, "交通局-5104", emptyList())))
        // The result makes the tab start the department's mailbox.
        val started = nextStarted(tab.requireActivity())
        assertEquals(WZDepartmentListActivity::class.java.name, started.component?.className)
        val mailbox = screens.open(WZDepartmentListActivity::class.java, started).setup().get()
        // The mailbox title comes from the department picked.
        assertEquals("交通局-5104", mailbox.viewModel.title.value)

        var page: WZListFragment? = null
        // The list is a fragment that the mailbox adds; it is kept once found.
        waitFor { mailbox.supportFragmentManager.fragments.filterIsInstance<WZListFragment>().firstOrNull()?.also { page = it } != null }
        val list = (page!!.dataBinding as FragmentWzListBinding).recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, titles(list).size)
        // Only the question under roadsId is listed, its title ending with 公交改线-5104.
        assertTrue(titles(list).single().endsWith("公交改线-5104"))
    }

    @Test
    fun submittingBeforeTappingAStarSendsNoRating() {
        val (asked, page) = openQuestionToEvaluate("井盖松动-5106", "走路危险", "13900005106")
        // Row 2 is the evaluation row, after the header and the info.
        val submit = row(page.findViewById(R.id.listView), 2).findViewById<TextView>(R.id.tv_submit)
        submit.performClick()
        // Gives a rating that should not be sent up to 3 s to land in the store; this wait is
        // expected to time out.
        idleUntil(3_000) { asked["isEvaluated"] == true }
        // The button keeps its unsubmitted text 提交评价.
        assertEquals("提交评价", submit.text.toString())
        assertTrue(asked["isEvaluated"] != true)
    }

    /** The (start, count) of every insertion that [adapter] announces. */
    private fun insertions(adapter: RecyclerView.Adapter<*>): List<Pair<Int, Int>> = mutableListOf<Pair<Int, Int>>().also { inserted ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records every insertion announced from registration on.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
    }

    @Test
    fun aNextPageOfCommentsIsAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        fun comment(id: Int) = WZCommentItem(null, "", "留言$id", id, false, "", "")
        val adapter = WZDetailAdapter(app)
        adapter.setComments(listOf(comment(1)))
        // Registered after setComments, so the first set is not recorded.
        val inserted = insertions(adapter)
        // header, info, comment title and the first comment are there: the next two follow them
        adapter.appendComments(listOf(comment(2), comment(3)))
        // Rows 0 to 3 are taken, so the two new comments are announced as one insertion at 4 with
        // count 2.
        assertEquals(listOf(4 to 2), inserted)
    }

    @Test
    fun aNextPageOfHotQuestionsIsAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        fun hot(id: Int) = WZHotItem(id, "热点$id", "", "")
        val adapter = WZHotAdapter(app)
        adapter.setData(listOf(hot(1)))
        val inserted = insertions(adapter)
        adapter.appendData(listOf(hot(2), hot(3)))
        // With no fixed rows, the one hot row sits at 0 and the next two come as one insertion at
        // 1 with count 2.
        assertEquals(listOf(1 to 2), inserted)
    }
}
