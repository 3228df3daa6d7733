/*
 * Lists the three categories UrlHandleData can carry in its category field.
 */
package com.selvetia.data.url

enum class UrlCategory {
    LIVE,
    E_SPORT,
    SPORT
}
