/*
 * Implements the provider by handing each lookup to the held Context's resources, so results
 * follow that context's configuration; an unknown id raises Resources.NotFoundException.
 */
package com.selvetia.data.resources

import android.content.Context
import android.util.TypedValue

class ResourceProviderImpl(
    private val context: Context
) : ResourceProvider {

    override fun getBoolean(resId: Int): Boolean = context.resources.getBoolean(resId)

    override fun getFloat(dimenRes: Int): Float {

        val value = TypedValue()

        // Passing true resolves references to the final value; the float is then read from the raw
        // data bits, with no dimension scaling applied.
        context.resources.getValue(dimenRes, value, true)

        return value.float
    }
    override fun getIntArray(resId: Int): IntArray = context.resources.getIntArray(resId)

    override fun getInteger(resId: Int): Int = context.resources.getInteger(resId)

    override fun getString(resId: Int) : String = context.getString(resId)

    override fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
