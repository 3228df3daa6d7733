/*
 * Converts an Android platform Uri into a coil3 Uri through the library's conversion helper; other
 * input types fail at the cast.
 */
package app.fetch.map;

import android.net.Uri;

import coil3.Uri_androidKt;

import coil3.request.Options;

public final class UriMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapUri((Uri) data, options);
    }

    public coil3.Uri mapUri(Uri data, Options options) {
        return Uri_androidKt.toCoilUri(data);
    }
}
