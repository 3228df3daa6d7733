/*
 * Describes one Android release; asString gives text such as "Pie (9)".
 */
package com.selvetia.data.system

data class OSVersion(
    val version: String,
    val apiLevel: Int,
    val name: String = "no codename"
) {
    fun asString() = "$name ($version)"
}
