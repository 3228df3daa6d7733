package app.state

import app.flags4.FlavorHelper

/**
 * Single responsibility: Provides access to the data source used by the app.
 */
interface DataSourceProvider {
    /**
     * The data source for accessing application data.
     */
    val dataSource: FlavorHelper
}
