/*
 * Room entity for the ItemHide table, keyed by srcPath, that pairs a source path with its hidden
 * path plus file metadata. equals and hashCode are overridden together over the same five fields,
 * so two rows that differ only in fileSize or extension compare equal and share a hash.
 */
package com.zensatec.mytuber.common.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * modifierTime defaults to the clock at construction, so two entities built without passing it
 * usually differ under equals.
 */
@Entity(tableName = "ItemHide")
data class ItemHideEntity (
    @PrimaryKey @JvmField var srcPath: String,
    @JvmField var srcHidePath: String,
    @JvmField var fileName: String = "",
    @JvmField var fileSize: Long = 0,
    @JvmField var modifierTime: Long = System.currentTimeMillis(),
    @JvmField var duration: Int = 0,
    @JvmField var extension: String
) {
    // fileSize and extension are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemHideEntity) return false
        if (this.srcPath != other.srcPath) return false
        if (this.srcHidePath != other.srcHidePath) return false
        if (this.fileName != other.fileName) return false
        if (this.modifierTime != other.modifierTime) return false
        if (this.duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the five equality fields with multiplier 31 in the same order as equals; keep the
        // two lists matched, or equal objects could hash differently in sets and maps.
        return ((((srcPath.hashCode() * 31 + srcHidePath.hashCode()) * 31 + fileName.hashCode()) * 31 + modifierTime.hashCode()) * 31 + duration.hashCode())
    }

    /**
     * Includes fileSize and extension even though equality ignores them.
     */
    override fun toString(): String {
        return "ItemHideEntity(srcPath=$srcPath, " +
                "srcHidePath=$srcHidePath, " +
                "fileName=$fileName, " +
                "fileSize=$fileSize, " +
                "modifierTime=$modifierTime, " +
                "duration=$duration, extension=$extension)"
    }
}
