/*
 * Pairs one background image with a list of slide items.
 */
package com.raltetix.request.bean

data class Slide(
    val backgroundImage: SlideBackgroundImage,
    val items: List<SlideItem>
)
