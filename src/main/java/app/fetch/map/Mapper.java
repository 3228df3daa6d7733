/*
 * Contract for converting request data into another object, given request Options.
 */
package app.fetch.map;

import coil3.request.Options;

public interface Mapper {
    Object map(Object data, Options options);
}
