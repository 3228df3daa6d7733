/*
 * A marker type for menu data, with no members of its own.
 */
package com.selvetia.casino.routing

interface Game : MenuData
