/*
 * Has no message or cause; catching IllegalArgumentException also catches it.
 */
package com.selvetia.common.exceptions

class UnsupportedEnumValueException : IllegalArgumentException()
