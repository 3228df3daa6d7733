/*
 * Supplies a GameLaunchApi built by the module's provideStaticContentService from the given
 * Retrofit; a null result fails with NullPointerException.
 */
package app.di4;

import api2.GameLaunchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ChatServiceProvider implements Factory {
    public static GameLaunchApi provideChatService(NetworkModule networkModule, Retrofit retrofit) {
        return (GameLaunchApi) Preconditions.checkNotNullFromProvides(networkModule.provideStaticContentService(retrofit));
    }
}
