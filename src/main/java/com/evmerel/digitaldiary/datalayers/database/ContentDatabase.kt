/*
 * Room database singleton holding the DiaryDataModel table in a file named ContentDatabase, with
 * queries allowed on the main thread so that screens such as the media activity can read it
 * synchronously.
 */
package com.evmerel.digitaldiary.datalayers.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evmerel.digitaldiary.datalayers.dao.DiaryContentDao
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel

@Database(
    entities = [
        DiaryDataModel::class,
    ], version = 1, exportSchema = false
)
abstract class ContentDatabase : RoomDatabase() {
    abstract fun diaryContentDao(): DiaryContentDao

    companion object {
        private var INSTANCE: ContentDatabase? = null

        /**
         * Synchronized so concurrent first calls build only one instance; with version 1 and no
         * migrations, any change to entity columns needs a version bump and a migration, or Room
         * fails on open.
         */
        @Synchronized
        fun getInstance(context: Context): ContentDatabase? {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context, ContentDatabase::class.java,
                    "ContentDatabase"
                ).allowMainThreadQueries().build()
            }
            return INSTANCE
        }
    }
}
