/*
 * Exception whose default message names a device model lacking this feature.
 */
package com.selvetia.common.exceptions

class NotSupportByCDException(
    override val message: String = "Not implemented for the Acme Delta",
    throwable: Throwable? = null,
) : Exception(message, throwable)
