package app.database;

import android.content.Context;

import com.selvetia.core.di.CoreDatabaseProvider;

import inject.ProviderHelper;
import inject.Module;

public abstract class DatabaseProviders implements Module {

    /**
     * Builds the provider from DatabaseProviderModule for the given context and null-checks the
     * result before the cast.
     */
    public static CoreDatabaseProvider getCoreDatabaseProvider(Context context) {
        return (CoreDatabaseProvider) ProviderHelper.checkNotNull(DatabaseProviderModule.INSTANCE.provideCoreDatabaseProvider(context));
    }
}
