/*
 * Orders diaries by id, highest first; a diary with a null id sorts last.
 */
package com.evmerel.digitaldiary.activities

import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel

class IdDescComparator : Comparator<DiaryDataModel> {
    override fun compare(a: DiaryDataModel, b: DiaryDataModel) = compareValues(b.id, a.id)
}
