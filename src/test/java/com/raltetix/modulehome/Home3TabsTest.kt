package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.activity.FlyCardActivity
import com.raltetix.modulehome.activity.SplitVideoDetailActivity
import com.raltetix.modulehome.activity.WZCreateActivity
import com.raltetix.modulehome.adapter.VerificationAdapter
import com.raltetix.modulehome.databinding.ActivityDemeanorDetailBinding
import com.raltetix.modulehome.databinding.ActivityFlyCardBinding
import com.raltetix.modulehome.databinding.ActivitySplitVideoDetailBinding
import com.raltetix.modulehome.databinding.FragmentDemeanorBinding
import com.raltetix.modulehome.databinding.FragmentLiveCommentRoomBinding
import com.raltetix.modulehome.databinding.FragmentLiveSnippetsRoomBinding
import com.raltetix.modulehome.databinding.FragmentRelevantNewsBinding
import com.raltetix.modulehome.databinding.FragmentTelevisionBinding
import com.raltetix.modulehome.databinding.FragmentVerificationBinding
import com.raltetix.modulehome.databinding.FragmentWzHomeBinding
import com.raltetix.modulehome.databinding.FragmentWzListBinding
import com.raltetix.modulehome.fragment.DemeanorFragment
import com.raltetix.modulehome.fragment.DetailLiveFragment
import com.raltetix.modulehome.fragment.LiveCommentFragment
import com.raltetix.modulehome.fragment.LiveSnippetsFragment
import com.raltetix.modulehome.fragment.ElegantDemeanorFragment
import com.raltetix.modulehome.fragment.RelevantNewsFragment
import com.raltetix.modulehome.fragment.TelevisionFragment
import com.raltetix.modulehome.fragment.VerificationFragment
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.fragment.WZListFragment
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.viewholder.FlyCardViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZHomeColumnItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Home2Endpoints
import server.Home3Endpoints
import server.StandInServer

/** The tabs and screens of home3 opened the way the main screen reaches them (tab protocol, route, row click). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class Home3TabsTest {

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
    }

    /** Builds the tab page of [protocol] as MainActivity does and shows it in a host activity. */
    private fun <T : Fragment> showTab(protocol: String): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = ProtocolFragmentHelper.createFragmentFromProtocolUri(protocol, true, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("UNCHECKED_CAST")
        return fragment as T
    }

    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        waitFor { shadowOf(BaseApplication.instance).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aQuestionAskedFromTheQuestionTabIsListedThere() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val user = store.addUser("13700000003", "secret", mapOf("nickName" to "Asker"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        val data = Home3Endpoints.data(store)
        data.functions.clear()
        data.addFunction("我要提问", "Aheading://Plug-In/Question/Create")

        val home = showTab<WZHomeFragment>("Aheading://Plug-In/Question")
        val binding = home.dataBinding as FragmentWzHomeBinding
        waitFor { binding.linearLayout.childCount > 0 }
        val modules = binding.linearLayout.getChildAt(0) as RecyclerView
        row(modules, 0).performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(WZCreateActivity::class.java.name, started.component?.className)

        val create = Robolectric.buildActivity(WZCreateActivity::class.java, started).setup().get()
        create.viewModel.title.value = "路口红绿灯坏了"
        create.viewModel.contentText.value = "建设路口的红绿灯不亮"
        create.viewModel.contact.value = "李四"
        create.viewModel.column.value = WZHomeColumnItem("咨询", 1)
        val handler = create.ClickHandler()
        handler.toggleAgreed()
        handler.submit()
        waitFor { create.isFinishing }
        assertTrue(create.isFinishing)

        val page = home.childFragmentManager.fragments.first { it is WZListFragment } as WZListFragment
        page.refreshList((page.dataBinding as FragmentWzListBinding).smartRefreshLayout)
        val list = (page.dataBinding as FragmentWzListBinding).recyclerView
        val listed = { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.contains("路口红绿灯坏了") == true } }
        waitFor(listed)
        assertTrue(listed())
    }

    @Test
    fun theTelevisionTabPlaysTheNewsChannelAndSwitchesChannels() {
        val tab = showTab<TelevisionFragment>("Aheading://Page/Television?topText=电视")
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentTelevisionBinding>(tab.requireView())!!
        assertEquals("电视", binding.tvTitle.text.toString())
        assertEquals("新闻综合频道", binding.tvChannelName.text.toString())
        assertTrue(binding.videoView.url.contains("channel12"))

        binding.ivtelevision2.performClick()
        assertEquals("经济生活频道", binding.tvChannelName.text.toString())
        assertTrue(binding.videoView.url.contains("channel27"))
        assertEquals(null, binding.ivtelevision1.background)
    }

}
