/*
 * Base for a query that maps result rows with a stored mapper. Subclasses run it through execute,
 * and executeAsOne wraps the mapper to allow at most one row.
 */
package app.database2

import app.result.ValueHolder
import app.result.c_2

abstract class ExecutableQuery<T : Any>(
    private val mapper: (c_2) -> T
) {
    abstract fun execute(mapper: (c_2) -> ValueHolder<T?>): ValueHolder<T?>
    
    /** Returns the only row, or null when there is none; more than one row is an error. */
    fun executeAsOne(): T? {
        val rowMapper = object : (c_2) -> ValueHolder<T?> {
            override fun invoke(cursor: c_2): ValueHolder<T?> {
                return mapCursor(cursor)
            }
            
            private fun mapCursor(sqlCursor: c_2): ValueHolder<T?> {
                // With zero rows, the mapper is never called and the result is null.
                if (!sqlCursor.next().value) {
                    return ValueHolder.Value(null)
                }
                
                val value = mapper(sqlCursor)
                
                // Advancing once more after mapping detects a second row; the error message names
                // the query through its toString.
                if (sqlCursor.next().value) {
                    throw IllegalStateException(
                        "ResultSet returned more than 1 row for ${this@ExecutableQuery}"
                    )
                }
                
                return ValueHolder.Value(value)
            }
        }
        
        return execute(rowMapper).value
    }
    
    fun getMapper(): (c_2) -> T = mapper
}
