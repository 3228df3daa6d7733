package landingbetslip

/** The landing bet slip's badge: how many selections the slip holds. */
data class LandingJalveDorBadge(val count: Int)
