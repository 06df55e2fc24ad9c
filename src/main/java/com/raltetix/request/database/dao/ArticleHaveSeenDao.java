/*
 * Room DAO for table article_have_seen, declaring paged reads, replace-on-conflict inserts and
 * deletes.
 */
package com.raltetix.request.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.raltetix.request.bean.ArticleHaveSeenItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ArticleHaveSeenDao {
    /**
     * Pages are 1-based, 50 rows each, newest dbUpdateTime first: page 1 reads rows 0 to 49, page
     * 3 skips 100.
     */
    @Query("select * from article_have_seen order by dbUpdateTime desc LIMIT 50 offset (:page - 1) * 50")
    @NotNull
    List<ArticleHaveSeenItem> listByPage(int page);

    /**
     * Strategy 1 is Room's REPLACE, so a row with the same id is overwritten.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull ArticleHaveSeenItem item);

    @Delete
    void delete(@NotNull ArticleHaveSeenItem news);

    @Query("DELETE FROM article_have_seen")
    void deleteAll();

}
