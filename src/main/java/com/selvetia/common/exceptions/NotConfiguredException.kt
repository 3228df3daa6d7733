/*
 * Exception needing an explicit message, with an optional cause.
 */
package com.selvetia.common.exceptions

class NotConfiguredException(
    override val message: String,
    throwable: Throwable? = null,
) : Exception(message, throwable)
