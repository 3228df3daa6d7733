package app.di4;

import api2.GameLaunchApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class ChatServiceProvider implements Module {
    public static GameLaunchApi provideChatService(NetworkModule networkModule, x_2 retrofit) {
        // The GameLaunchApi comes from the module's provideStaticContentService on the given
        // retrofit.
        return (GameLaunchApi) ProviderHelper.checkNotNull(networkModule.provideStaticContentService(retrofit));
    }
}
