package app.di;

import app.api3.GeneralConfigApi;

import com.selvetia.app.managers.ConfigManager;
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;

import internal.Factory;
import internal.Preconditions;

import xf0.n0_2;

public abstract class GeneralConfigManagerProvider implements Factory {

    public static ConfigManager provideGeneralConfigManager(
            n0_2 scope,
            GeneralConfigApi generalConfigService,
            GeneralConfigDataStore generalConfigData
    ) {
        // Delegates to ManagerModule.provideSportsManager with scope, service and data store in
        // that order. The result is cast to ConfigManager.
        return (ConfigManager) Preconditions.c(ManagerModule.INSTANCE.provideSportsManager(scope, generalConfigService, generalConfigData));
    }

}
