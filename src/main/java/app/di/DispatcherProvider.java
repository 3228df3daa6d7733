package app.di;

import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Factory {

    public static MutableStateFlow provideDispatcher() {
        // The result of provideLoadingState is cast to MutableStateFlow. No inputs are needed.
        return (MutableStateFlow) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLoadingState());
    }
}
