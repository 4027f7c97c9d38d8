/*
 * Room data-access interface for the video table: read every row, read the rows whose uid is in a
 * given array, insert a list in one call, and delete a single row.
 */
package com.obronia.videoplayer.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.obronia.videoplayer.Video;

import java.util.List;

@Dao
public interface VideoDAO {

    @Query("SELECT * FROM video")
    List<Video> getAllVideos();


    @Query("SELECT * FROM video WHERE uid IN (:userIds)")
    List<Video> loadAllByIds(long[] userIds);


    @Insert
    void insertAll(List<Video> data);

    @Delete
    void delete(Video video);
}
