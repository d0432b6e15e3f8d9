/*
 * Carries one nullable diary ID; the no-argument constructor leaves it null, and subclasses cannot
 * override the final accessors.
 */
package com.evmerel.digitaldiary.datalayers.model;

public class MediaDataModel {
    private Integer diaryId;

    public MediaDataModel() {
    }

    public MediaDataModel(Integer diaryId) {
        this.diaryId = diaryId;
    }

    public final Integer getDiaryId() {
        return diaryId;
    }

    public final void setDiaryId(Integer diaryId) {
        this.diaryId = diaryId;
    }

}
