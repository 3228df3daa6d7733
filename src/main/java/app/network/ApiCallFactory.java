/*
 * Builds the JackpotApi service from a Retrofit instance through ServiceProvider, failing fast
 * when creation returns null.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sport.api.service.JackpotApi;

public abstract class ApiCallFactory implements Factory {

    public static JackpotApi createCallAdapter(Retrofit retrofit) {
        return (JackpotApi) Preconditions.checkNotNull(ServiceProvider.INSTANCE.createService(retrofit));
    }
}
