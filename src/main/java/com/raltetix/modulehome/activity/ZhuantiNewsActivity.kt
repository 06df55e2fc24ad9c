/*
 * Puts a NewsSubjectsFragment into R.id.container and has its view model load the subject whose id
 * came in the Intent. After recreation the existing fragment is found and reused. Loading is
 * skipped when its view model already holds an article list, so recreation does not fetch again.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.raltetix.core.base.BaseActivity
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.NewsSubjectsFragment

/**
 * The subject (专题) page that the article lists, the article detail and the subject cards open
 * with the subject's id under INTENT_KEY_ZHUANTI_ID: it shows the subject's columns and their
 * articles (NewsSubjectsFragment) and loads them for that id.
 */
@Route(path = "/home/ZhuantiNewsActivity")
class ZhuantiNewsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zhuanti_news)
        // A missing extra yields 0, which is then stored and loaded like any other id.
        val subjectId = intent.getIntExtra(INTENT_KEY_ZHUANTI_ID, 0)
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? NewsSubjectsFragment
            ?: NewsSubjectsFragment().also {
                // commitNow attaches the new fragment at once, so it is in place before its
                // viewModel is used below.
                supportFragmentManager.beginTransaction().replace(R.id.container, it).commitNow()
            }
        // A fresh start always loads. After recreation it loads again only while articles is still
        // null, for example when no list has arrived yet.
        if (savedInstanceState == null || fragment.viewModel.articles.value == null) {
            fragment.viewModel.subjectId = subjectId
            fragment.viewModel.loadArticles(subjectId)
        }
    }

    companion object {
        const val INTENT_KEY_ZHUANTI_ID = "INTENT_KEY_ZHUANTI_ID"
    }
}
