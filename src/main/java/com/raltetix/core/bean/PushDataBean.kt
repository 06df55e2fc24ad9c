/*
 * Immutable serializable record holding content and title strings plus integer id, articleType and
 * type.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class PushDataBean(val content: String,
                        val id: Int,
                        val articleType: Int,
                        val title: String,
                        val type: Int) : Serializable
