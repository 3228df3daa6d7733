package app.di;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;

import internal.Factory;
import internal.Preconditions;

import retrofit2.Retrofit;

public abstract class LorveBexProvider implements Factory {

    public static LorveBexService provideLorveBexService(Retrofit retrofit) {
        // Uses provideFeedService on ServiceModule and casts the result to LorveBexService.
        return (LorveBexService) Preconditions.c(ServiceModule.INSTANCE.provideFeedService(retrofit));
    }

}
