package app.fetch.map;

import app.fetch.Fetcher;
import app.fetch.Fetchers;

import app.request.Options;

public final class StringMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapString((String) data, options);
    }

    /**
     * The string is parsed as given; non-String data fails the cast.
     */
    public Fetcher mapString(String data, Options options) {
        return Fetchers.parse(data, null, 1, null);
    }
}
