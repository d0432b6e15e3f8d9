package com.evmerel.digitaldiary.utils

import androidx.room.TypeConverter
import com.evmerel.digitaldiary.datalayers.model.DiaryTagModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the tag and file lists of a diary as JSON text columns. The lists read back are
 * ArrayLists, which the preview screen relies on.
 */
class DiaryTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromTags(tags: List<DiaryTagModel>?): String? = tags?.let { gson.toJson(it) }

    @TypeConverter
    fun toTags(json: String?): List<DiaryTagModel>? =
        json?.let { gson.fromJson(it, object : TypeToken<ArrayList<DiaryTagModel>>() {}.type) }

    @TypeConverter
    fun fromLstFilesModel(files: List<FilesModel>?): String? = files?.let { gson.toJson(it) }

    @TypeConverter
    fun toLstFilesModel(json: String?): List<FilesModel>? =
        json?.let { gson.fromJson(it, object : TypeToken<ArrayList<FilesModel>>() {}.type) }
}
