package app.di4;

import injection.Module;
import injection.ProviderHelper;
import xf0.CoroutineScope;

public abstract class DefaultScopeProvider implements Module {
    public static CoroutineScope provideDefaultScope() {
        // Returns a new default-dispatcher scope on every call. Nothing is cached here.
        return (CoroutineScope) ProviderHelper.checkNotNull(CoroutineScopeHolder.instance.createDefaultScope());
    }
}
