/*
 * A menu entry that also carries a url string.
 */
package com.selvetia.casino.routing

interface CustomWebPage : MenuData {
    val url: String
}
