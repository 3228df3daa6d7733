/*
 * Parses a string into a coil3 Uri as is; no scheme or format is checked here.
 */
package app.fetch.map;

import coil3.Uri;
import coil3.UriKt;

import coil3.request.Options;

public final class StringMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapString((String) data, options);
    }

    public Uri mapString(String data, Options options) {
        return UriKt.toUri(data);
    }
}
