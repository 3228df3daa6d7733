package com.selvetia.casino.routing

/**
 * Marker interface for the data of a landing menu.
 *
 * It extends [MenuData] to tell landing menus apart from other menu data.
 */
interface LandingMenuData : MenuData
