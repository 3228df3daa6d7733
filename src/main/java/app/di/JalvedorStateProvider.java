package app.di;

import com.selvetia.app.application.betslipnew.managers.JalvedorPendingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class JalvedorStateProvider implements Factory {

    public static JalvedorPendingManager provideJalvedorState() {
        // Calls provideBetManager rather than a method named after this provider. The result is
        // cast to JalvedorPendingManager.
        return (JalvedorPendingManager) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBetManager());
    }
}
