/*
 * The list parameter is nullable, so implementers must handle clicks that arrive with only the
 * item.
 */
package com.raltetix.micro.video.listener

import com.raltetix.micro.video.request.bean.MicroVideoDetailBean

/**
 * A click on a video of a list; the list is handed on so the player can page through it.
 */
interface OnMicroVideoClickListener {
    fun onItemClick(item: MicroVideoDetailBean, list: List<MicroVideoDetailBean>?)
}
