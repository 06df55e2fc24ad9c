/*
 * Pairs a name with ServeSettingItem entries; data-class equality compares both.
 */
package com.raltetix.request.bean

data class ServeSettingBean(
        val items: List<ServeSettingItem>,
    val name: String
)
