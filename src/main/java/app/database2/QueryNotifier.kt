/*
 * Base class that holds a driver and lets subclasses report the tables affected by a change.
 */
package app.database2

import app.result.d_2

abstract class QueryNotifier(
    private val driver: d_2
) {
    protected fun getDriver(): d_2 = driver
    
    /**
     * Calls driver.d1 first, then lets tableProvider report table names through a collector. The
     * names go into a set, so a table reported twice is passed to p1 only once.
     */
    protected fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        driver.d1()
        val tables = mutableSetOf<String>()
        val collector = TableNameCollector(tables)
        tableProvider(collector)
        driver.p1(*tables.toTypedArray())
    }
    
    private class TableNameCollector(
        private val set: MutableSet<String>
    ) : (String) -> Unit {
        override fun invoke(tableName: String) {
            set.add(tableName)
        }
    }
}
