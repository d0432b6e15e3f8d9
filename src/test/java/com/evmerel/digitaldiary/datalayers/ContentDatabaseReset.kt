package com.evmerel.digitaldiary.datalayers

import com.evmerel.digitaldiary.datalayers.database.ContentDatabase

/** Closes the app's Room singleton and forgets it, so the next test opens a new database. */
fun closeContentDatabase() {
    val field = ContentDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as ContentDatabase?)?.close()
    field.set(null, null)
}
