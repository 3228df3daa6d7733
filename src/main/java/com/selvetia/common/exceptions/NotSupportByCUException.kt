/*
 * Same shape as its sibling, defaulting to a different model's message.
 */
package com.selvetia.common.exceptions

class NotSupportByCUException(
    override val message: String = "Not implemented for the Acme Ultra",
    throwable: Throwable? = null,
) : Exception(message, throwable)
