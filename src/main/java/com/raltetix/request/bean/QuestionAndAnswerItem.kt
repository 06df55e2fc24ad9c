/*
 * Question-and-answer record whose creation time and article stay null until assigned after
 * construction.
 */
package com.raltetix.request.bean

data class QuestionAndAnswerItem (
    val id: Int,
    val title: String,
    val content: String,
    val journalistId: Int,
    val journalist: String) {

    /**
     * Body properties are left out of equals, hashCode, toString and copy.
     */
    var createTime: String? = null

    var article: ArticleItem? = null

}
