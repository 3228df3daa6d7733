package app.di4;

import api2.PromotionApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class ResultServiceProvider implements Module {
    public static PromotionApi provideResultService(NetworkModule networkModule, x_2 retrofit) {
        // The PromotionApi comes from the module's provideChatService on the given retrofit.
        return (PromotionApi) ProviderHelper.checkNotNull(networkModule.provideChatService(retrofit));
    }
}
