package app.di;

import internal.Factory;
import internal.Preconditions;

import storage.ActiveBetCountsHandler;
import storage.Loader;

import app.stream.IntEmitter;

import xf0.n0_2;

public abstract class OddsManagerProvider implements Factory {

    public static ActiveBetCountsHandler provideOddsManager(
            Loader repository,
            IntEmitter webSocketUseCase,
            n0_2 scope
    ) {
        // Uses ManagerModule, not ServiceModule. Repository, webSocketUseCase and scope pass
        // through in that order.
        return (ActiveBetCountsHandler) Preconditions.c(ManagerModule.INSTANCE.provideActiveBetCountsHandler(
                repository,
                webSocketUseCase,
                scope
        ));
    }
}
