package com.raltetix.core

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltetix.core.assertTickUntil as waitFor
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.dialog.CurrencyDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.activity.AssistantActivity
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.HelpRequestEndpoints
import server.StandInServer

/**
 * The list picker (CurrencyDialog) and the loading dialog as the help request page uses them: the
 * kind of help is picked from the list, and the request is sent under the loading dialog.
 */
@RunWith(RobolectricTestRunner::class)
class BaseDialogsTest {
    /**
     * Closes every screen opened through it when the test ends, after the app's pending io work
     * has settled, and routes RxJava io through a pool it can count.
     */
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Clears the session after each test so a signed-in user does not carry into the next one.
     */
    @After
    fun signOut() = UserManager.clearSession()

    @Test
    fun theKindPickedFromTheListIsSentUnderTheLoadingDialog() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(context)
        val records = HelpRequestEndpoints.data(server.store)
        // Replaces whatever kinds the store held with exactly two, ids 31 and 32, so the picker
        // lists two rows and position 1 is 投诉 with id 32.
        records.proveTypes.clear()
        records.proveTypes.addAll(listOf(mapOf("id" to 31, "name" to "求助"), mapOf("id" to 32, "name" to "投诉")))
        val user = server.store.addUser("13800000032", "secret", mapOf("nickName" to "求助者"))
        // The issued token map goes through JSON into a TokenBean, so its fields are matched by
        // Gson's names.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))

        val page = screens.open(AssistantActivity::class.java).setup().get()
        // The form is the first child of the content view's first child; the kind row sits at
        // index 1 and send at index 5, so reordering the page's layout moves these clicks.
        val form = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        form.getChildAt(1).performClick() // the kind of help
        // The cast throws if the latest dialog is anything other than the picker.
        val picker = ShadowDialog.getLatestDialog() as CurrencyDialog
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The kinds arrive through a request, so the list starts empty; ticking goes on until both
        // rows are there.
        waitFor { rows.adapter?.itemCount == 2 }
        // Measuring and laying out the list makes it create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("投诉", second.findViewById<TextView>(R.id.tv_text).text.toString())
        // Picking a row must close the picker and show the kind in the page's tv_send.
        second.performClick()
        assertFalse(picker.isShowing)
        waitFor { page.findViewById<TextView>(R.id.tv_send).text.toString() == "投诉" }

        page.findViewById<EditText>(R.id.et_text).setText("路灯坏了")
        form.getChildAt(5).performClick() // send
        // Checked right after the click, before any looper round, so the loading dialog must
        // already show while the request is on the way.
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog && ShadowDialog.getLatestDialog().isShowing)
        // The page finishes once the send is answered; only then is the stored record read.
        waitFor { page.isFinishing }
        // typeId 32 is the id of the second row picked above, not of the first kind.
        assertEquals(listOf(mapOf("userId" to user.id, "typeId" to 32, "content" to "路灯坏了")), records.assists.toList())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theListPickerShowsTheTitleItWasBuiltWith() {
        val page = screens.open(android.app.Activity::class.java).setup().get()
        // Built on a plain Activity with no server, so only the builder's title can reach
        // tv_title.
        val picker = CurrencyDialog.Builder().createDialog(page).setTitle("选择类型").setItems(arrayListOf("求助")).build()
        picker.show()
        assertEquals("选择类型", picker.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
