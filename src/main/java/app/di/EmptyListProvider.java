package app.di;

import internal.Factory;
import internal.Preconditions;

import java.util.List;

public abstract class EmptyListProvider implements Factory {

    public static List provideEmptyList() {
        // Returns a raw List from ManagerModule.provideEmptyList, so the element type is
        // unchecked.
        return (List) Preconditions.c(ManagerModule.INSTANCE.provideEmptyList());
    }
}
