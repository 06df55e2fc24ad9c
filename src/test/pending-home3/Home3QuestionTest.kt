package com.raltetix.modulehome

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.activity.WZCreateActivity
import com.raltetix.modulehome.databinding.FragmentWzHomeBinding
import com.raltetix.modulehome.databinding.FragmentWzListBinding
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.fragment.WZListFragment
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
import server.Home3Endpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class Home3QuestionTest {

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

    @Test
    fun aQuestionAskedFromTheQuestionHomeIsListedThere() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val user = store.addUser("13700000003", "secret", mapOf("nickName" to "Asker"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        val data = Home3Endpoints.data(store)
        data.functions.clear()
        data.addFunction("我要提问", "Aheading://Plug-In/Question/Create")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = WZHomeFragment().apply { arguments = Bundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val binding = home.dataBinding as FragmentWzHomeBinding
        waitFor { binding.linearLayout.childCount > 0 }
        val modules = binding.linearLayout.getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val moduleAdapter = modules.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val ask = moduleAdapter.createViewHolder(modules, 0)
        moduleAdapter.bindViewHolder(ask, 0)
        ask.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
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
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        assertTrue(row.itemView.findViewById<TextView>(R.id.tv_title).text.contains("路口红绿灯坏了"))
    }
}
