package com.raltetix.request.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "article_read")
public final class ReadArticleId {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "articleId")
    private final int articleId;

    /**
     * Passing 0 makes the insert adapter bind NULL, so SQLite assigns the key.
     */
    public ReadArticleId(int articleId){
        this.articleId = articleId;
    }

    public final int getArticleId() {
        return this.articleId;
    }
}
