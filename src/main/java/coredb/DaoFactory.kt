package coredb

import storage.CoreDatabase

/** Builds the DAO over an opened core database. */
fun interface DaoFactory {
    fun createDao(): CoreDao

    companion object {
        /** The core database's schema version. */
        fun defaultConfig(): Int = 1

        fun createFactory(database: CoreDatabase): DaoFactory = DaoFactory { CoreDao(database) }
    }
}
