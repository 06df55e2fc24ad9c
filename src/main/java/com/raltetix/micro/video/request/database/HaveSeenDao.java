/*
 * Room reads, upserts and deletes rows of micro_video_have_seen, each row mapped to a
 * MicroVideoDetailBean.
 */
package com.raltetix.micro.video.request.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.raltetix.micro.video.request.bean.MicroVideoDetailBean;

import java.util.List;

/**
 * The watched micro videos, newest first, 50 to a page (pages start at 1).
 */
@Dao
public interface HaveSeenDao {

    /**
     * Page 3 gives offset (3 - 1) * 50 = 100, so rows 101 to 150 by dbUpdateTime descending.
     */
    @Query("select * from micro_video_have_seen order by dbUpdateTime desc LIMIT 50 offset (:pageIndex - 1) * 50")
    List<MicroVideoDetailBean> getHaveSeenPage(int pageIndex);

    /**
     * A row with an existing primary key is replaced rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MicroVideoDetailBean item);

    @Delete
    void delete(MicroVideoDetailBean item);

    @Query("DELETE FROM micro_video_have_seen")
    void deleteAll();
}
