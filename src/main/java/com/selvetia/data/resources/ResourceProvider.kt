/*
 * Abstracts lookup of strings, arrays, numbers and booleans by resource id behind one interface.
 */
package com.selvetia.data.resources

interface ResourceProvider {

    fun getString(resId: Int) : String

    fun getStringArray(resId: Int) : Array<String>

    fun getInteger(id: Int): Int

    fun getFloat(dimenRes: Int) : Float

    fun getIntArray(array: Int): IntArray

    fun getBoolean(resId: Int): Boolean
}
