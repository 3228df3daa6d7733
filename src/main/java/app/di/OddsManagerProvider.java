/*
 * Dagger provider that builds an ActiveBetCountsHandler through ManagerModule from a Loader, an
 * IntEmitter and a scope.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.ActiveBetCountsHandler;
import storage.Loader;

import app.stream.IntEmitter;

import kotlinx.coroutines.CoroutineScope;

public abstract class OddsManagerProvider implements Factory {

    public static ActiveBetCountsHandler provideOddsManager(
            Loader repository,
            IntEmitter webSocketUseCase,
            CoroutineScope scope
    ) {
        // Passes the arguments in declaration order: repository, webSocketUseCase, scope. A null
        // result makes checkNotNullFromProvides throw.
        return (ActiveBetCountsHandler) Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideActiveBetCountsHandler(
                repository,
                webSocketUseCase,
                scope
        ));
    }
}
