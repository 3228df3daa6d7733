/*
 * Carries a single optional integer trigger type, which defaults to null.
 */
package app.campaign

data class CampaignFilterParams(
    val triggerType: Int? = null,
)
