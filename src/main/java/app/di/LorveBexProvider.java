package app.di;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class LorveBexProvider implements Factory {

    public static LorveBexService provideLorveBexService(Retrofit retrofit) {
        // Uses provideFeedService on ServiceModule and casts the result to LorveBexService.
        return (LorveBexService) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFeedService(retrofit));
    }

}
