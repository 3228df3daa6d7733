/*
 * Turns a java.io.File into a file-scheme coil3 Uri whose path is the file's path string as given,
 * relative or absolute.
 */
package app.fetch.map;

import coil3.Uri;
import coil3.UriKt;

import java.io.File;

import coil3.request.Options;

public final class FileMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapFile((File) data, options);
    }

    public Uri mapFile(File data, Options options) {
        return UriKt.Uri("file", null, data.getPath(), null, null, okio.Path.DIRECTORY_SEPARATOR);
    }
}
