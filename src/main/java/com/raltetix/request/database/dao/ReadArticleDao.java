/*
 * Room DAO that records an article id as read and looks up whether a given id was recorded.
 */
package com.raltetix.request.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.raltetix.request.bean.ReadArticleId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ReadArticleDao {

    @Insert(onConflict = 1)
    public void insert(@NotNull ReadArticleId bean);

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from article_read where articleId = :id LIMIT 1")
    @Nullable
    public ReadArticleId findByArticleId(int id);
}
