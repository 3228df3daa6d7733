/*
 * Dagger provider that takes no inputs and returns a raw List from ManagerModule.provideEmptyList.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class EmptyListProvider implements Factory {

    public static List provideEmptyList() {
        // checkNotNullFromProvides throws if the module yields null.
        return (List) Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideEmptyList());
    }
}
