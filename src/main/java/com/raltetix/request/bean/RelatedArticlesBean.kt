/*
 * Pairs recommended and related article lists; both the properties and the lists themselves are
 * mutable.
 */
package com.raltetix.request.bean

data class RelatedArticlesBean(
    var recommendArticles: MutableList<ArticleItem>,
    var relatedArticles: MutableList<ArticleItem>
)
