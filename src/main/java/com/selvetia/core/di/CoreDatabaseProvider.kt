/*
 * Eagerly builds the data stack in init. It creates a CoreDatabaseImpl on file core.db with
 * DaoFactory's default config, makes a factory over it, then one CoreDao. getDao hands back that
 * same instance; each new provider repeats the whole setup with its own database object.
 */
package com.selvetia.core.di

import android.content.Context
import coredb.CoreDao
import coredb.DaoFactory
import sqlite.CoreDatabaseImpl
import storage.CoreDatabase

class CoreDatabaseProvider(context: Context) {

    private val database: CoreDatabase
    private val factory: DaoFactory
    private val dao: CoreDao


    init {
        database = CoreDatabaseImpl(
            config = DaoFactory.defaultConfig(),
            context = context,
            fileName = "core.db"
        )

        factory = DaoFactory.Companion.createFactory(database = database)

        dao = factory.createDao()
    }

    fun getDao(): CoreDao = dao
}
