/*
 * Supplies the MutableStateFlow made by MaintenanceModule.createMaintenanceFlow, the flow type
 * that PaymentServiceProvider passes on; a null result throws.
 */
package app.di4;

import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TransactionDataProvider implements Factory {
    public static MutableStateFlow provideTransactionData() {
        return (MutableStateFlow) Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.createMaintenanceFlow());
    }
}
