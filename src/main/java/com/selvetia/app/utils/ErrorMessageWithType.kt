/*
 * Pairs an error message text with an integer type code.
 */
package com.selvetia.app.utils

data class ErrorMessageWithType(
  val message: String,
  val type: Int,
)
