/*
 * Acts as a short-lived trampoline opened from a push notification. It reads the PushDataBean
 * extra, routes to a content screen, then finishes itself. Only type 2 pushes navigate; any other
 * type just closes the activity.
 */
package com.raltetix.core.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltetix.core.bean.PushDataBean
import com.raltetix.core.utils.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter

class PushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.init(this)

        // The extra is cast without a null check, so this activity expects INTENT_PUSH_DATA to be
        // set, as IntentService does.
        val pushData = intent.getSerializableExtra("INTENT_PUSH_DATA") as PushDataBean
        //跳转到文章
        if (pushData.type == 2) {
            when (pushData.articleType) {
                1, 2, 4, 8 ->
                    ARouter.getInstance().build("/home/NewsDetailActivity").withInt(
                            "INTENT_KEY_ARTICLE_ID", pushData.id).navigation()
                16 ->
                    ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt(
                            "INTENT_KEY_ZHUANTI_ID", pushData.id).navigation()
                32, 64 ->
                    ARouter.getInstance().build("/home/NewsDetailActivity").withInt(
                            "INTENT_KEY_ARTICLE_ID", pushData.id).navigation()
                // Article type 65 opens the short-video screen by class name with a plain Intent
                // instead of an ARouter path, passing the id as INTENT_ID.
                65 -> {
                    val shortVideoIntent = Intent()
                    shortVideoIntent.setClassName(this, "com.raltetix.modulehome.activity.ShortVideoActivity")
                    shortVideoIntent.putExtra("INTENT_ID", pushData.id)
                    startActivity(shortVideoIntent)
                }
                else ->
                    ARouter.getInstance().build("/home/NewsDetailActivity").withInt(
                            "INTENT_KEY_ARTICLE_ID", pushData.id).navigation()
            }
        }

        // Runs on every path, so this screen, which sets no layout, never stays on the back stack.
        finish()
    }

}
