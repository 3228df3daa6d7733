package app.di;

import ag0.p0;

import androidx.lifecycle.j0_2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.betslipnew.managers.JalvedorPendingManager;
import com.selvetia.data.store.SettingsDataStore;

import internal.Factory;
import internal.Preconditions;

import storage.ActiveBetCountsHandler;

import xf0.n0_2;

public abstract class JalvedorManagerProvider implements Factory {

    public static JalveDorManager2 provideJalvedorManager(
            n0_2 scope,
            JalvedorPendingManager pendingBetManager,
            p0 userShared,
            j0_2 scrollPosition,
            ActiveBetCountsHandler adfUseCase,
            SettingsDataStore settingsDataStore
    ) {
        // All six dependencies pass unchanged, in declaration order, to
        // ServiceModule.provideJalvedorManager. Keep both parameter lists aligned when one changes.
        return (JalveDorManager2) Preconditions.c(ServiceModule.INSTANCE.provideJalvedorManager(
                scope,
                pendingBetManager,
                userShared,
                scrollPosition,
                adfUseCase,
                settingsDataStore
        ));
    }
}
