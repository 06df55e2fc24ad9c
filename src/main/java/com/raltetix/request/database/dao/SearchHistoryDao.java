/*
 * Room DAO for table history_search, whose rows carry a type flag; reads and bulk deletes are
 * split between type 0 and type 1 rows.
 */
package com.raltetix.request.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.raltetix.request.bean.SearchHistoryItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SearchHistoryDao {

    /**
     * Covers all types; LIMIT applies after DISTINCT, so up to ten different strings come back.
     */
    @Query("select distinct content from history_search order by id desc LIMIT 10")
    @NotNull
    List<String> listRecentContents();

    @Query("select distinct content from history_search where type == 1 order by id desc LIMIT 10")
    @NotNull
    List<String> listRecentTypeOneContents();

    @Query("DELETE FROM history_search where type == 1")
    void deleteTypeOneHistory();

    @Insert(onConflict = 1)
    void insert(@NotNull SearchHistoryItem item);

    /**
     * Removes only type 0 rows; type 1 rows are cleared by deleteTypeOneHistory.
     */
    @Query("DELETE FROM history_search where type == 0")
    void deleteAll();

    @Delete
    void delete(@NotNull SearchHistoryItem item);
}
