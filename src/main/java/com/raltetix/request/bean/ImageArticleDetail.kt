package com.raltetix.request.bean

/**
 *description :看图新闻的实体类
 */
data class ImageArticleDetail(val title: String,
                              val count: Int,
                              val description: String,
                              val sortValue: Int,
                              val url: String
) : java.io.Serializable {
}
