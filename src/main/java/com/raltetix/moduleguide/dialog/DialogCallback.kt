/*
 * Single-method listener through which a dialog reports its boolean outcome.
 */
package com.raltetix.moduleguide.dialog

/**
 * 协议弹窗的结果回调: true 为同意, false 为不同意
 */
interface DialogCallback {
    fun onResult(result: Boolean)
}
