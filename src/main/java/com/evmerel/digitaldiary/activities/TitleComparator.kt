/*
 * Orders diaries by title in case-sensitive String order; null titles sort first.
 */
package com.evmerel.digitaldiary.activities

import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel

class TitleComparator : Comparator<DiaryDataModel> {
    override fun compare(a: DiaryDataModel, b: DiaryDataModel) = compareValues(a.title, b.title)
}
