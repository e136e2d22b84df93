/*
 * Declares Room queries over the ItemDownload table, mostly addressed by path, the table's primary
 * key. Reads return whole entities or single columns. Writes include a replacing insert,
 * entity-based update and delete, and single-column updates selected by path.
 */
package com.zensatec.mytuber.common.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ItemDownloadDAO {

    @Query("SELECT * FROM ItemDownload")
    @NotNull
    List<ItemDownloadEntity> getAll();

    /**
     * downloadUrl is not a key, and the return type holds one entity, so when several rows share a
     * URL only one of them is returned.
     */
    @Query("SELECT * FROM ItemDownload WHERE downloadUrl= :url")
    @NotNull
    ItemDownloadEntity getByDownloadUrl(@NotNull String url);

    @Query("SELECT * FROM ItemDownload WHERE extension=:extension")
    @NotNull
    List<ItemDownloadEntity> getByExtension(@NotNull String extension);

    @Query("SELECT * FROM ItemDownload WHERE status=:status")
    @NotNull
    List<ItemDownloadEntity> getByStatus(@NotNull DownloadStatus status);

    @Query("SELECT * FROM ItemDownload WHERE path= :path")
    @NotNull
    ItemDownloadEntity getByPath(@NotNull String path);

    /**
     * REPLACE means that inserting an entity whose path already exists removes the old row and
     * stores the new one instead of failing on the duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull ItemDownloadEntity entity);

    @Update
    void update(@NotNull ItemDownloadEntity... entities);

    @Delete
    void delete(@NotNull ItemDownloadEntity entity);

    @Update
    void updateEntity(@NotNull ItemDownloadEntity entity);

    @Query("DELETE FROM ItemDownload")
    void deleteAll();

    @Query("DELETE FROM ItemDownload WHERE path= :path")
    void deleteByPath(@NotNull String path);

    @Query("SELECT size FROM ItemDownload WHERE path= :path")
    long getSize(@NotNull String path);

    @Query("SELECT duration FROM ItemDownload WHERE path= :path")
    int getDuration(@NotNull String path);


    @Query("UPDATE ItemDownload SET size=:size WHERE path=:path")
    void updateSize(long size, @NotNull String path);

    @Query("UPDATE ItemDownload SET duration=:duration WHERE path=:path")
    void updateDuration(@NotNull String path, int duration);

    @Query("UPDATE ItemDownload SET status=:status WHERE path=:path")
    void updateStatus(@NotNull DownloadStatus status, @NotNull String path);

    @Query ("UPDATE ItemDownload SET date=:date WHERE path=:path")
    void updateDate(@NotNull String path, long date);

    @Query ("UPDATE ItemDownload SET countReDownFail=:count WHERE path=:path")
    void updateCountReDownFail(@NotNull String path, int count);

    @Query("SELECT countReDownFail FROM ItemDownload WHERE path= :path")
    int getCountReDownFail(@NotNull String path);

}
