package app.landing.platform

/** Loads the landing page from whichever back end the build uses. */
interface LandingRepository {
    suspend fun fetchLanding()
}
