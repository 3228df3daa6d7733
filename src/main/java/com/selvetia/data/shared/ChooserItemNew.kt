/*
 * Generic chooser entry: id defaults to -1, text and payload to null.
 */
package com.selvetia.data.shared

data class ChooserItemNew<T>(
    val id: Int = -1,
    val text: String? = null,
    val data: T? = null,
)
