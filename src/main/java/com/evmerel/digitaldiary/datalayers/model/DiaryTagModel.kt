/*
 * Gson-serialized wrapper for a single diary tag string.
 */
package com.evmerel.digitaldiary.datalayers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiaryTagModel(
    @SerializedName("diaryTag")
    @Expose
    var diaryTag: String
)
