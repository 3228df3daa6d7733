/*
 * Dagger provider that returns a LiveFeedApi from ServiceModule.provideLiveFeedApi, built on the
 * given Retrofit.
 */
package app.di;

import app.api3.LiveFeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ProfileServiceProvider implements Factory {

    public static LiveFeedApi provideProfileService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (LiveFeedApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLiveFeedApi(retrofit));
    }
}
