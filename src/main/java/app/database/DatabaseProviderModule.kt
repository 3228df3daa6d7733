/*
 * Builds a CoreDatabaseProvider from the given Context; each call makes a new instance.
 */
package app.database

import android.content.Context
import com.selvetia.core.di.CoreDatabaseProvider

object DatabaseProviderModule {

    fun provideCoreDatabaseProvider(context: Context): CoreDatabaseProvider {
        return CoreDatabaseProvider(context)
    }
}
