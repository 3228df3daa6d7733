/*
 * Marker type that groups sport menu entries under MenuData; it declares no members.
 */
package com.selvetia.casino.routing

sealed interface SportMenuData : MenuData
