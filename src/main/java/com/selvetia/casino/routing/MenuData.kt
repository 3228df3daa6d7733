/*
 * The properties every menu destination exposes: route, display title, optional analytics name,
 * integer id and icon.
 */
package com.selvetia.casino.routing

import androidx.annotation.IntegerRes
import com.selvetia.casino.domain.entity.icons.IconData

interface MenuData {

    val route : String

    val title : String

    val analyticsName : String?

    @get:IntegerRes
    val menuIntId: Int

    val icon: IconData
}
