package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.AdPrefs
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README, "Start"): `mvn -B test -Dtest=StartApp` starts the launcher under
 * Robolectric, follows every screen it opens through the splash and the 3 s start-up wait, prints
 * each screen reached and saves the last one to target/start-screen.png.
 * -Dstart.diaries=N stores N diaries first, -Dstart.pin=NNNN stores a lock PIN first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric does not run the manifest's InitializationProvider, which starts WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val diaries = System.getProperty("start.diaries", "0").toInt()
        for (i in 1..diaries) {
            ContentDatabase.getInstance(app)!!.diaryContentDao()
                .insertData(DiaryDataModel(date = "%02d Mar,2024".format(i), title = "Diary $i"))
        }
        System.getProperty("start.pin")?.let { AppPref.getInstance().setValue(AdPrefs.passwordKey(), it) }

        val screens = ScreenFollower.startApp(app)
        screens.settle(Duration.ofSeconds(4))
        screens.reached.forEach { println("reached: $it") }

        val root = screens.top.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen: ${screens.top.javaClass.simpleName}, saved to $file")
    }
}
