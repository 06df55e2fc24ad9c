// Additions to src/test/java/com/obdatia/zsyb/StartLauncherTest.kt (the start part's test) once the knot
// is in the build. Imports to add: com.raltetix.modulehome.activity.MainActivity,
// com.raltetix.modulehome.activity.BaseModeHomeActivity, com.raltetix.modulehome.databinding.ActivityMainBinding,
// org.robolectric.shadows.ShadowDialog.

    /**
     * Robolectric gives each test a new Application, while ARouter, set going once per class
     * loader, keeps starting screens from the first one: point it at this test's.
     */
    private fun routeFromThisApplication() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, context)
    }

    private fun launchWelcome(): FragmentActivity {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcomeClass = Class.forName(launcher.component!!.className) as Class<out FragmentActivity>
        return Robolectric.buildActivity(welcomeClass, launcher).setup().get()
    }

    @Test
    fun withoutCurrentNavigatorsTheStartOpensTheMainScreenWithTheConfigsTabs() {
        routeFromThisApplication()
        val id = Constants.CURRENT_CONFIG_ID
        server.store.clearNavigators(id)
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D",
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to 0, "count" to 2, "backgroundImage" to "",
                "items" to listOf(
                    mapOf("id" to 1, "name" to "服务", "icon" to "", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Template.ClassifyFunc?id=5&type=0"),
                    mapOf("id" to 2, "name" to "我的", "icon" to "", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Mine")))))

        val welcome = launchWelcome()
        val dialog = welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_agree).performClick()

        val next = waitFor { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val binding = main.dataBinding as ActivityMainBinding
        assertEquals(2, binding.bottomNavigation.childCount)
        assertEquals(2, binding.viewPager.adapter!!.count)
    }

    @Test
    fun refusingTheProtocolForTheBaseModeOpensTheBaseModeHome() {
        routeFromThisApplication()
        val welcome = launchWelcome()
        val dialog = welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_disagree).performClick()
        // the base-mode prompt: refusing again chooses the base mode
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_disagree).performClick()

        val next = waitFor { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(BaseModeHomeActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        // the base-mode home: the columns of the index page and only the plain articles of the main column
        val id = Constants.CURRENT_CONFIG_ID
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D", "nav" to mapOf("logo" to "")))
        server.store.putColumns(0, 1L, listOf(mapOf("id" to "31", "name" to "要闻", "isMain" to true, "isFixed" to true, "columnType" to 1, "protocolValue" to "")))
        server.store.addNews("31", mapOf("type" to 6, "article" to mapOf("id" to 7, "title" to "基础模式的新闻")))
        server.store.addNews("31", mapOf("type" to 12))
        val home = Robolectric.buildActivity(BaseModeHomeActivity::class.java, next).setup().get()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.raltetix.modulehome.R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(1, list.adapter!!.itemCount)
    }
