/*
 * Holds a single hot-search entry as one immutable words string.
 */
package com.raltetix.request.bean

data class HotSearchItem(val words: String) {
}
