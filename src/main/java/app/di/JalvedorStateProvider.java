package app.di;

import com.selvetia.app.application.betslipnew.managers.JalvedorPendingManager;

import internal.Factory;
import internal.Preconditions;

public abstract class JalvedorStateProvider implements Factory {

    public static JalvedorPendingManager provideJalvedorState() {
        // Calls provideBetManager rather than a method named after this provider. The result is
        // cast to JalvedorPendingManager.
        return (JalvedorPendingManager) Preconditions.c(ServiceModule.INSTANCE.provideBetManager());
    }
}
