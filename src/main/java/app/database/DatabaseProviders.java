/*
 * Static helper that obtains a CoreDatabaseProvider for a context from the DatabaseProviderModule
 * singleton, throwing NullPointerException if the module returns null.
 */
package app.database;

import android.content.Context;

import com.selvetia.core.di.CoreDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DatabaseProviders implements Factory {

    public static CoreDatabaseProvider getCoreDatabaseProvider(Context context) {
        return (CoreDatabaseProvider) Preconditions.checkNotNullFromProvides(DatabaseProviderModule.INSTANCE.provideCoreDatabaseProvider(context));
    }
}
