package app.di4;

import api2.ControlsApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class VirtualServiceProvider implements Module {
    public static ControlsApi provideVirtualService(NetworkModule networkModule, x_2 retrofit) {
        // The ControlsApi comes from the module's provideSessionService on the given retrofit.
        return (ControlsApi) ProviderHelper.checkNotNull(networkModule.provideSessionService(retrofit));
    }
}
