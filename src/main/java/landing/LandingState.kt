package landing

import com.selvetia.casino.domain.enums.LandingLayout

/** The landing page's sections as a landing repository last built them, in page order. */
data class LandingState(val layouts: List<LandingLayout<*>>)
