/*
 * Holds one mutable, process-wide vendor string that any caller may overwrite.
 */
package app.common

object GraphicsVendor {
    var vendor = "AMD"
}
