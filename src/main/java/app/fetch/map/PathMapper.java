/*
 * Turns an okio Path into a file-scheme coil3 Uri, using the Path's toString form as the Uri path.
 */
package app.fetch.map;

import coil3.Uri;
import coil3.UriKt;

import okio.Path;

import coil3.request.Options;

public final class PathMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapPath((Path) data, options);
    }

    public Uri mapPath(Path data, Options options) {
        return UriKt.Uri("file", null, data.toString(), null, null, okio.Path.DIRECTORY_SEPARATOR);
    }
}
