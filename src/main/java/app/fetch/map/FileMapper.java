package app.fetch.map;

import app.fetch.Fetcher;
import app.fetch.Fetchers;

import java.io.File;

import app.request.Options;

public final class FileMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapFile((File) data, options);
    }

    public Fetcher mapFile(File data, Options options) {
        // Only the file's path string is passed on, under the "file" scheme.
        return Fetchers.build("file", null, data.getPath(), null, null, null, 58, null);
    }
}
