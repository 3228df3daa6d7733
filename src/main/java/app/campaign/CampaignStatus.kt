/*
 * Maps integer codes to statuses through a map keyed by each entry's code.
 */
package app.campaign

enum class CampaignStatus(private val code: Int) {
    COMPLETED(1),
    IN_PROGRESS(2),
    PENDING(3);

    companion object {
        private val byCode: Map<Int, CampaignStatus> = entries.associateBy { it.code }

        fun fromCode(code: Int?): CampaignStatus {
            // A null or unknown code, such as 7, yields PENDING.
            return code?.let(byCode::get) ?: PENDING
        }
    }
}
