/*
 * Adds no behavior; it passes the row mapper up to ExecutableQuery.
 */
package app.database2

import app.result.c_2

abstract class MappedExecutableQuery<T : Any>(
    mapper: (c_2) -> T
) : ExecutableQuery<T>(mapper)
