/*
 * A query bound to a driver, an id and SQL text. execute passes the id, the SQL and the row mapper
 * to the driver's h1, with 0 and null as the remaining arguments.
 */
package app.database2

import app.result.ValueHolder
import app.result.c_2
import app.result.d_2

internal class NamedDriverQuery<T : Any>(
    private val queryId: Int,
    private val queryKeys: Array<String>,
    private val driver: d_2,
    private val fileName: String,
    private val label: String,
    private val query: String,
    mapper: (c_2) -> T
) : MappedExecutableQuery<T>(mapper) {
    
    override fun execute(mapper: (c_2) -> ValueHolder<T?>): ValueHolder<T?> {
        return driver.h1(queryId, query, mapper, 0, null)
    }
    
    /**
     * Produces "fileName:label", which appears in executeAsOne's multiple-row error.
     */
    override fun toString(): String {
        return "$fileName:$label"
    }
}
