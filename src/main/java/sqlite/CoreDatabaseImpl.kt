package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import storage.CoreDatabase

/**
 * Opens [fileName] in the app's database folder; config is the schema version. The file is
 * created on first use and holds no tables until the DAO adds them.
 */
class CoreDatabaseImpl(
    config: Int,
    context: Context,
    fileName: String,
) : SQLiteOpenHelper(context, fileName, null, config), CoreDatabase {

    override fun open(): SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) = Unit

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
