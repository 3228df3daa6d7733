package app.di4;

import api2.StoryApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class TournamentServiceProvider implements Module {
    public static StoryApi provideTournamentService(NetworkModule networkModule, x_2 retrofit) {
        // The StoryApi comes from the module's provideLimitService on the given retrofit.
        return (StoryApi) ProviderHelper.checkNotNull(networkModule.provideLimitService(retrofit));
    }
}
