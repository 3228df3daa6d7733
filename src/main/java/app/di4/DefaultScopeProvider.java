/*
 * Supplies a CoroutineScope from CoroutineScopeHolder. Each call makes a fresh SupervisorJob on
 * Dispatchers.Default, so a failing child leaves its siblings running.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public abstract class DefaultScopeProvider implements Factory {
    public static CoroutineScope provideDefaultScope() {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutineScopeHolder.instance.createDefaultScope());
    }
}
