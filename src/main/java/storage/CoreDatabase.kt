package storage

import android.database.sqlite.SQLiteDatabase

/** The app's core database, opened for reading and writing by its DAO. */
interface CoreDatabase {
    fun open(): SQLiteDatabase
}
