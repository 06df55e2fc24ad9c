/*
 * Drives the shipping-address screens end to end under Robolectric against a StandInServer. setUp
 * gives the user a token and one stored address. The test opens the list through ARouter and adds
 * a second address in the editor. It then feeds the editor's result back to the list and taps the
 * second row's default marker. Server-side state is read through
 * LoginEndpoints.data(server.store), so the assertions check what the screens actually sent to the
 * server, not only what they display.
 */
package com.raltetix.modulelogin

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.AddShippingAdressActivity
import com.raltetix.modulelogin.activity.ShippingAddressActivity
import com.raltetix.modulelogin.databinding.ActivityShippingAddressBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LoginEndpoints
import server.StandInServer
import server.Store

/** Shipping addresses as the mine screens reach them ("/login/ShippingAddressActivity"): add one, then make it the default. */
@RunWith(RobolectricTestRunner::class)
class LoginShippingAddressTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000002", "pw", mapOf("nickName" to "Bo"))
        // The issued token record is written to JSON and parsed back, which turns it into the
        // TokenBean type UserManager takes; the screens' requests then run as this user.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        // One pre-existing address means the list's first load yields exactly one row, which the
        // test waits for; the added address therefore lands at index 1.
        LoginEndpoints.data(server.store).addAddress(user, "Bo", "13800000002", "100000", "Old Road")
    }

    @Test
    fun addedAddressIsListedAndBecomesTheDefault() {
        ARouter.getInstance().build("/login/ShippingAddressActivity").navigation(app)
        // waitFor returns the first non-null value of its block, so this waits until ARouter's
        // navigation has recorded a started activity intent.
        val listIntent = waitFor { shadowOf(app).nextStartedActivity }
        val list = screens.open(ShippingAddressActivity::class.java, listIntent).setup().get()
        val binding = list.dataBinding as ActivityShippingAddressBinding
        val recycler: RecyclerView = binding.recyclerView
        waitFor { if (recycler.adapter!!.itemCount == 1) true else null }
        // The recycler must sit directly inside refreshLayout, which is what gives the list
        // pull-to-refresh.
        assertSame("a pull on the list refreshes it", binding.refreshLayout, recycler.parent)

        // the add button opens the editor; name, phone, zip code and address are typed and saved
        list.ClickHandler().onAddClick()
        val addIntent = shadowOf(list).nextStartedActivityForResult
        assertEquals(AddShippingAdressActivity::class.java.name, addIntent.intent.component!!.className)
        val add = screens.open(AddShippingAdressActivity::class.java, addIntent.intent).setup().get()
        // The form's children are addressed by position: child 0 is skipped, children 1 to 4 take
        // name, phone, zip code and address, and child 5 saves; reordering the layout breaks these
        // indices.
        val form = add.dataBinding.root as LinearLayout
        listOf("Bo", "13800000002", "100000", "1 Main Street").forEachIndexed { i, text ->
            (form.getChildAt(i + 1) as EditText).setText(text)
        }
        form.getChildAt(5).performClick()
        // The editor finishes only after the save request returns, so waiting here makes the
        // stored list below reflect the new address.
        waitFor { if (add.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val stored = LoginEndpoints.data(server.store).addresses(user)
        // Stored order is insertion order: the seeded address first, the new one second.
        assertEquals(listOf("Old Road", "1 Main Street"), stored.map { it["address"] })

        // back on the list, the result reloads it
        shadowOf(list).receiveResult(addIntent.intent, Activity.RESULT_OK, null)
        waitFor { if (recycler.adapter!!.itemCount == 2) true else null }
        // Without an explicit measure and layout the recycler has no child views, and
        // getChildAt(1) would return null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(1).findViewById<android.view.View>(R.id.iv_check_default).performClick()
        // The tap on row 1's marker must reach the server and set that address as default.
        waitFor { if (LoginEndpoints.data(server.store).addresses(user)[1]["isDefault"] == true) true else null }
        // Making the new address the default clears the flag on the old one, so only one address
        // is ever the default.
        assertEquals(false, LoginEndpoints.data(server.store).addresses(user)[0]["isDefault"])
    }
}
