/*
 * Holds two LiveData strings that the about page fills and observes; nothing here loads them.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel

/** The about page: the app's name and the version text it shows. */
class AboutUsViewModel : BaseViewModel() {
    val titleData = MutableLiveData<String>()
    val versionData = MutableLiveData<String>()
}
