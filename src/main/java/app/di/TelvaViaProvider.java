package app.di;

import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TelvaViaProvider implements Factory {

    public static TelvaViaData provideTelvaViaData() {
        // Takes no inputs, so the data comes entirely from ServiceModule.provideTelvaViaData.
        return (TelvaViaData) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTelvaViaData());
    }
}
