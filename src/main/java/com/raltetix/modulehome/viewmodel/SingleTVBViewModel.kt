package com.raltetix.modulehome.viewmodel

import com.raltetix.core.base.BaseViewModel

/**
 * The fixed TV and radio page: the page title, the title bar's back arrow and the loading and
 * empty states, all of BaseViewModel.
 */
class SingleTVBViewModel : BaseViewModel()
