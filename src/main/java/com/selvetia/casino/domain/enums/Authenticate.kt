/*
 * Sealed marker interface without members; implementers must share this module and package.
 */
package com.selvetia.casino.domain.enums

sealed interface Authenticate
