/*
 * A process-wide ViewModelStoreOwner whose store is never cleared, so the GlobalViewModel it holds
 * outlives every activity and fragment; the two extensions both return that one instance.
 */
package com.raltetix.core.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.raltetix.core.viewmodel.GlobalViewModel

/**
 * The app-wide view model store: one GlobalViewModel for the whole process, so that a screen
 * (the login, the settings) hands the logged-in user to every other screen (the mine tab).
 */
object AppViewModelStore : ViewModelStoreOwner {
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    /**
     * ViewModelProvider.get creates the GlobalViewModel through NewInstanceFactory, which needs a
     * public no-argument constructor, only on the first call; later calls return the instance kept
     * in store.
     */
    @JvmStatic
    fun globalViewModel(): GlobalViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GlobalViewModel::class.java)
}

/** The app-wide view model, the same instance in every activity. */
fun BaseActivity.getAppViewModel(): GlobalViewModel = AppViewModelStore.globalViewModel()

/** The app-wide view model, the same instance in every fragment. */
fun Fragment.getAppViewModel(): GlobalViewModel = AppViewModelStore.globalViewModel()
