package com.evmerel.digitaldiary.datalayers.dao;

import androidx.lifecycle.LiveData;

import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel;

import java.util.List;

/**
 *
 * @apiNote DAO interface for room db
 *
 */
public interface DiaryContentDao {


    //Inserting one diary data
    void insertData(DiaryDataModel diaryDataModel);

    /**
     * @apiNote
     * update a Diary data from db
     *
     */
    void updateData(DiaryDataModel diaryData);

    void deleteDiaryData(DiaryDataModel diaryDataModel);

    void deleteSelectedDiaryData(List<DiaryDataModel> diaryDataModels);

    DiaryDataModel getDiaryModelById(int id);

    /**
     * Only this query returns LiveData, so its observers are sent the list again whenever the
     * DiaryDataModel table changes. The other queries return a one-time list that callers must
     * fetch again to see newer rows.
     */
    LiveData<List<DiaryDataModel>> getDescendingDiaryContent();

    List<DiaryDataModel> getDiaryContentLimit1();

    List<DiaryDataModel> getDiaryContentLimit6();

    List<DiaryDataModel> getDescendingDiaryContentForMedia();

    List<DiaryDataModel> getAscendingDiaryContent();

    List<DiaryDataModel> getAscendingDiaryDateForCalendar();

    /**
     * @apiNote
     * To get the information of given date, returns list
     *
     * @return List
     *
     */
    List<DiaryDataModel> getDiariesByDate(String date);

    //Deleting one item from db
    void deleteById(int id);

}
