    @Test
    fun theLeadersTabListsLeadersAndALeadersPageListsItsArticles() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = Home3Endpoints.data(store)
        val org = data.addOrganization("市委")
        val leader = data.addLeader(org["id"] as Int, "张三", "书记", "简历")
        data.addLeaderArticle(leader["id"] as Int, "调研城市建设")
        data.addLeaderArticle(leader["id"] as Int, "主持召开会议")

        val tab = showTab(ElegantDemeanorFragment(), Bundle().apply { putString("INTENT_PAGE_TITLE", "领导风采") })
        waitFor { tab.childFragmentManager.fragments.any { it is DemeanorFragment && it.isResumed } }
        val page = tab.childFragmentManager.fragments.first { it is DemeanorFragment } as DemeanorFragment
        val leaders = (page.dataBinding as FragmentDemeanorBinding).demeanorRecyclerView
        waitFor { (leaders.adapter?.itemCount ?: 0) == 1 }
        assertEquals("张三", rowText(leaders, 0, R.id.tv_name))

        @Suppress("UNCHECKED_CAST")
        val adapter = leaders.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(leaders, 0)
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(DemeanorDetailActivity::class.java.name, started.component?.className)

        val detail = Robolectric.buildActivity(DemeanorDetailActivity::class.java, started).setup().get()
        val binding = detail.dataBinding as ActivityDemeanorDetailBinding
        waitFor { binding.tvNameCircular.text.isNotEmpty() }
        assertEquals("张三", binding.tvNameCircular.text.toString())
        val news = detail.supportFragmentManager.fragments.first { it is RelevantNewsFragment } as RelevantNewsFragment
        val articles = (news.dataBinding as FragmentRelevantNewsBinding).newsList
        waitFor { (articles.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, articles.adapter?.itemCount)
    }

