package app.di4;

import injection.Module;
import injection.ProviderHelper;
import xf0.CoroutineScope;

public abstract class IoScopeProvider implements Module {
    public static CoroutineScope provideIoScope() {
        // Returns a new IO scope on every call. Nothing is cached here.
        return (CoroutineScope) ProviderHelper.checkNotNull(CoroutineScopeHolder.instance.createIoScope());
    }
}
