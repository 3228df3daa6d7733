/*
 * Dagger provider that builds a ConfigManager through ManagerModule.provideSportsManager from a
 * scope, the config API and its data store.
 */
package app.di;

import app.api3.GeneralConfigApi;

import com.selvetia.app.managers.ConfigManager;
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class GeneralConfigManagerProvider implements Factory {

    public static ConfigManager provideGeneralConfigManager(
            CoroutineScope scope,
            GeneralConfigApi generalConfigService,
            GeneralConfigDataStore generalConfigData
    ) {
        // Passes the three arguments in declaration order. checkNotNullFromProvides throws on a
        // null result, and the cast narrows the result to ConfigManager.
        return (ConfigManager) Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideSportsManager(scope, generalConfigService, generalConfigData));
    }

}
