/*
 * Immutable value holder for one advert, compared and copied by value.
 */
package com.raltetix.request.bean

data class AdInfoBean(val id: String,
                      val type: Int,
                      val image:String,
                      val link:String,val styleType:Int) {
}
