/*
 * A menu row's basics: id, title, selection state and optional route.
 */
package app.menu2

import com.selvetia.casino.routing.MenuRoute

interface MenuItem2 {
    val id: Int
    fun getTitle(): String
    fun isSelected(): Boolean
    fun getRoute(): MenuRoute?

}
