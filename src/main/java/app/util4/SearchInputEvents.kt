/*
 * Holds the latest query text and whether it was submitted.
 */
package app.util4

data class SearchInputEvents(val text:String,val isSubmit: Boolean)
