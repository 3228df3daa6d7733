/*
 * Enumerates four screen contexts: article details, home, casino and sports.
 */
package com.selvetia.casino.domain.enums.articles

enum class LatestArticlesScreen {
    ARTICLE_DETAILS, HOME, CASINO, SPORTS
}
