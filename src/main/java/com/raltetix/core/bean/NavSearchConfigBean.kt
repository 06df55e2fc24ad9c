/*
 * Serializable pair of an isEnabled flag and a list of string items.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class NavSearchConfigBean(val isEnabled: Boolean, val items: List<String>): Serializable
