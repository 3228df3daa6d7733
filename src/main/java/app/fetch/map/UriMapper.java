package app.fetch.map;

import android.net.Uri;

import app.fetch.Fetcher;
import app.fetch.UriFetchers;

import app.request.Options;

public final class UriMapper implements Mapper {

    /**
     * Data must be a Uri, or the cast throws ClassCastException.
     */
    @Override
    public Object map(Object data, Options options) {
        return mapUri((Uri) data, options);
    }

    public Fetcher mapUri(Uri data, Options options) {
        // Options is not used; the fetcher comes from the Uri alone.
        return UriFetchers.fromUri(data);
    }
}
