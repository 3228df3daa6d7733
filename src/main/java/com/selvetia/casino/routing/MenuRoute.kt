package com.selvetia.casino.routing

import androidx.annotation.IntegerRes
import com.selvetia.casino.domain.entity.icons.IconData

/**
 * Base class for menu routes.
 */
abstract class MenuRoute(
    route: String,
    override val analyticsName: String? = null,
    override val title: String = "",
    @get:IntegerRes
    override val menuIntId: Int = 0,
    override val icon: IconData = IconData()
) : BaseRoute(route), MenuData
