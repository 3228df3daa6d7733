package app.di4;

import flow.MaintenanceFlow;

import injection.Module;
import injection.ProviderHelper;

public abstract class TransactionDataProvider implements Module {
    public static MaintenanceFlow provideTransactionData() {
        // Takes no inputs. The flow comes from MaintenanceModule.INSTANCE.createMaintenanceFlow.
        return (MaintenanceFlow) ProviderHelper.checkNotNull(MaintenanceModule.INSTANCE.createMaintenanceFlow());
    }
}
