package app.state

import com.selvetia.data.analytics.CasinoAnalyticsManager

/**
 * Single responsibility: Provides access to analytics tracking.
 */
interface AnalyticsProvider {
    /**
     * The analytics manager for tracking user behavior.
     */
    val analyticsManager: CasinoAnalyticsManager
}
