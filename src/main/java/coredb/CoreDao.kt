package coredb

import storage.CoreDatabase

/** Access to the core database; built once per [CoreDatabase] by [DaoFactory]. */
class CoreDao(val database: CoreDatabase)
