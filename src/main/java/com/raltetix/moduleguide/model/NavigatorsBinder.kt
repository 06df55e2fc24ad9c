package com.raltetix.moduleguide.model

import android.os.Binder

import com.raltetix.request.bean.AppNavigatorsItem

/**
 * 引导页所需数据
 */
class NavigatorsBinder(var navigators: List<AppNavigatorsItem>) : Binder()
