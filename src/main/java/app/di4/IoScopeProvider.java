/*
 * Supplies a CoroutineScope from CoroutineScopeHolder. Each call makes a fresh SupervisorJob on
 * Dispatchers.IO, so a failing child leaves its siblings running.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public abstract class IoScopeProvider implements Factory {
    public static CoroutineScope provideIoScope() {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutineScopeHolder.instance.createIoScope());
    }
}
