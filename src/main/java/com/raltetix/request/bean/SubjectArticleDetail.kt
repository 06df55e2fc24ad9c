/*
 * Carries a single integer, listStyleType, in a data class that compares by value.
 */
package com.raltetix.request.bean

data class SubjectArticleDetail(val listStyleType: Int)
