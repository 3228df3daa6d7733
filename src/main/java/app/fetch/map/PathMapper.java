package app.fetch.map;

import app.fetch.Fetcher;
import app.fetch.Fetchers;

import okio.Path;

import app.request.Options;

public final class PathMapper implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return mapPath((Path) data, options);
    }

    public Fetcher mapPath(Path data, Options options) {
        // Only the Path's string form is passed on, under the "file" scheme.
        return Fetchers.build("file", null, data.toString(), null, null, null, 58, null);
    }
}
