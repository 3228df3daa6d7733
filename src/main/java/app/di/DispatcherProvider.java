package app.di;

import ag0.b0_2;

import internal.Factory;
import internal.Preconditions;

public abstract class DispatcherProvider implements Factory {

    public static b0_2 provideDispatcher() {
        // The result of provideLoadingState is cast to b0_2. No inputs are needed.
        return (b0_2) Preconditions.c(ServiceModule.INSTANCE.provideLoadingState());
    }
}
