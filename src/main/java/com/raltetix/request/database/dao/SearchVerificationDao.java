/*
 * Room DAO for table history_verification_search: it reads the ten latest distinct search strings,
 * inserts with replace on conflict, deletes one row by id or clears the table.
 */
package com.raltetix.request.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.raltetix.request.bean.SearchVerificationHistoryItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SearchVerificationDao {

    /**
     * DISTINCT applies before LIMIT, so up to ten different strings come back.
     */
    @Query("select distinct content from history_verification_search order by id desc LIMIT 10")
    @NotNull
    List<String> listRecentContents();

    @Insert(onConflict = 1)
    void insert(@NotNull SearchVerificationHistoryItem item);

    @Delete
    void delete(@NotNull SearchVerificationHistoryItem item);

    @Query("DELETE FROM history_verification_search")
    void deleteAll();
}
