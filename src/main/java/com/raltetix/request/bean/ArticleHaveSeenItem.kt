/*
 * Room entity for a table of articles the user has read. The companion factory copies an
 * ArticleDetail into a new row and stamps it with the current time; columnId and haoId stay 0.
 */
package com.raltetix.request.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 已阅读稿件表
 */
@Entity(tableName = "article_have_seen")
class ArticleHaveSeenItem {
    /**
     * Room generates a key only when id is 0, so a row copied with a non-zero article id keeps
     * that id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0  //文章id

    var columnId: Int = 0  //文章所属栏目ID
    var haoId: Int = 0  //文章所属号ID
    var dbUpdateTime: Long = 0  // 用于加入数据库而用的时间
    var type: Int = 0  //文章类型
    var title: String = ""  //标题
    var publishTime: String = ""  //发布时间
    var source: String = ""  //来源

    companion object {
        fun articleItem2Data(detail: ArticleDetail): ArticleHaveSeenItem {
            val articleHaveSeen = ArticleHaveSeenItem()
            articleHaveSeen.run {
                id = detail.id
                // Records the time of copying in epoch milliseconds, not the time of insertion.
                dbUpdateTime = System.currentTimeMillis()
                type = detail.type
                title = detail.title
                publishTime = detail.publishTime
                source = detail.source
            }
            return articleHaveSeen
        }}
}
