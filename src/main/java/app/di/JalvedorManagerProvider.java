/*
 * Dagger provider that builds a JalveDorManager2 through ServiceModule from six inputs: a scope, a
 * pending-bet manager, a user StateFlow, a scroll-position LiveData, a bet-count handler and a
 * settings store.
 */
package app.di;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.betslipnew.managers.JalvedorPendingManager;
import com.selvetia.data.store.SettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.ActiveBetCountsHandler;

import kotlinx.coroutines.CoroutineScope;

public abstract class JalvedorManagerProvider implements Factory {

    /**
     * userShared and scrollPosition are raw types, so their element types are not checked at this
     * point. checkNotNullFromProvides throws if the module returns null, and the result is then
     * cast to JalveDorManager2.
     */
    public static JalveDorManager2 provideJalvedorManager(
            CoroutineScope scope,
            JalvedorPendingManager pendingBetManager,
            StateFlow userShared,
            MutableLiveData scrollPosition,
            ActiveBetCountsHandler adfUseCase,
            SettingsDataStore settingsDataStore
    ) {
        // All six dependencies pass unchanged, in declaration order, to
        // ServiceModule.provideJalvedorManager. Keep both parameter lists aligned when one changes.
        return (JalveDorManager2) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideJalvedorManager(
                scope,
                pendingBetManager,
                userShared,
                scrollPosition,
                adfUseCase,
                settingsDataStore
        ));
    }
}
