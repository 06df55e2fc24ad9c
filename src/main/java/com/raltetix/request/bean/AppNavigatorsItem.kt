/*
 * Serializable value holder for one navigator entry, with its links and a start and end time.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class AppNavigatorsItem(

	val imageUrl: String,

	val articleId: Int,

	val type: Int,

	val visibileSeconds: Int,

	val link: String,

	val startTime: String,

	val endTime: String,

	val url: String
):Serializable
