/*
 * Room entity and Gson model for one diary: title, tags, attached files, title style flags, font
 * flags, colors, font and background references. It extends MediaDataModel with its id, which lets
 * a diary sit in the media list as a group header.
 */
package com.evmerel.digitaldiary.datalayers.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "DiaryDataModel")
class DiaryDataModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "date")
    var date: String = "",
    @SerializedName("title")
    @Expose
    @ColumnInfo(name = "title")
    var title: String ="",
    @SerializedName("tags")
    @Expose
    @ColumnInfo(name = "tags")
    var tags: List<DiaryTagModel>? = null,
    @SerializedName("lstFilesModel")
    @Expose
    @ColumnInfo(name = "lstFilesModel")
    var lstFilesModel: List<FilesModel>? = null,

    @SerializedName("isTitleBold")
    @Expose
    @ColumnInfo(name = "isTitleBold")
    var isTitleBold: Boolean = false,

    @SerializedName("isTitleItalic")
    @Expose
    @ColumnInfo(name = "isTitleItalic")
    var isTitleItalic: Boolean = false,

    @SerializedName("isTitleUnderline")
    @Expose
    @ColumnInfo(name = "isTitleUnderline")
    var isTitleUnderline: Boolean = false,

    @SerializedName("isTitleStrikethrough")
    @Expose
    @ColumnInfo(name = "isTitleStrikethrough")
    var isTitleStrikethrough: Boolean = false,

    @SerializedName("isOutfit")
    @Expose
    @ColumnInfo(name = "isOutfit")
    var isOutfit: Boolean = true,

    @SerializedName("isUbuntu")
    @Expose
    @ColumnInfo(name = "isUbuntu")
    var isUbuntu: Boolean = false,

    @SerializedName("isRoboto")
    @Expose
    @ColumnInfo(name = "isRoboto")
    var isRoboto: Boolean = false,

    @SerializedName("isTangerine")
    @Expose
    @ColumnInfo(name = "isTangerine")
    var isTangerine: Boolean = false,

    @SerializedName("isIndieFlower")
    @Expose
    @ColumnInfo(name = "isIndieFlower")
    var isIndieFlower: Boolean = false,

    @SerializedName("titleTextColor")
    @Expose
    @ColumnInfo(name = "titleTextColor")
    var titleTextColor: Int? = null,

    @SerializedName("contentTextColor")
    @Expose
    @ColumnInfo(name = "contentTextColor")
    var contentTextColor: Int? = null,

    @SerializedName("dateTextColor")
    @Expose
    @ColumnInfo(name = "dateTextColor")
    var dateTextColor: Int? = null,

    @SerializedName("textFont")
    @Expose
    @ColumnInfo(name = "textFont")
    var textFont: Int? = null,

    @SerializedName("backgroundImage")
    @Expose
    @ColumnInfo(name = "backgroundImage")
    var backgroundImage: Int? = null,
    @Ignore
    var isSelected: Boolean = false,
) : MediaDataModel(id)
