/*
 * Declares Room queries on the ItemHide table, whose primary key is srcPath. It looks rows up by
 * source path, hidden path or file name and offers replacing inserts plus update and delete
 * helpers.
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
import org.jetbrains.annotations.Nullable;

@Dao
public interface ItemHideDao {

    @Query("SELECT * FROM ItemHide")
    @NotNull
    List<ItemHideEntity> getAll();

    @Query("SELECT * FROM ItemHide  WHERE fileName= :name")
    @NotNull
    List<ItemHideEntity> getByFileName(@NotNull String name);

    @Query("SELECT * FROM ItemHide WHERE srcPath= :path")
    @Nullable
    ItemHideEntity getBySrcPath(@NotNull String path);

    @Query("SELECT * FROM ItemHide  WHERE srcHidePath= :hidePath")
    @Nullable
    ItemHideEntity getByHidePath(@NotNull String hidePath);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull ItemHideEntity entity);

    @Update
    void update(@NotNull ItemHideEntity... entities);

    @Delete
    void delete(@NotNull ItemHideEntity entity);

    @Update
    void updateEntity(@NotNull ItemHideEntity entity);

    @Query("DELETE FROM ItemHide")
    void deleteAll();

    @Query("DELETE FROM ItemHide WHERE srcHidePath= :srcHidePath")
    void deleteBySrcHidePath(@NotNull String srcHidePath);
}
