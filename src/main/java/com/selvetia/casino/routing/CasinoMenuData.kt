/*
 * Marks menu data belonging to the casino module, adding nothing to MenuData.
 */
package com.selvetia.casino.routing

interface CasinoMenuData : MenuData
