/*
 * Supplies a StoryApi built by the module's provideLimitService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.StoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class TournamentServiceProvider implements Factory {
    public static StoryApi provideTournamentService(NetworkModule networkModule, Retrofit retrofit) {
        return (StoryApi) Preconditions.checkNotNullFromProvides(networkModule.provideLimitService(retrofit));
    }
}
