/*
 * Immutable data holder pairing a protocol value string with an icon and display name.
 */
package com.raltetix.request.bean

data class ServeSettingItem(val protocolValue: String, val icon: String, val name: String)
