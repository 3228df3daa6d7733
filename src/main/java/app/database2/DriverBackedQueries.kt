/*
 * Base for query classes; it only hands the driver on to QueryNotifier.
 */
package app.database2

import app.result.d_2

abstract class DriverBackedQueries(
    driver: d_2
) : QueryNotifier(driver)
