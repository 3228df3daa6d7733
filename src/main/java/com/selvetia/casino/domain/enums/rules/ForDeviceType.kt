/*
 * Marker for operations usable on device-type rules; RuleOperationName.Same carries it.
 */
package com.selvetia.casino.domain.enums.rules

sealed interface ForDeviceType
