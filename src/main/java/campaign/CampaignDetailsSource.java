package campaign;

public interface CampaignDetailsSource {
    /**
     * Keyed by a single long id. Returns ag0.g_2 directly, with no continuation.
     */
    ag0.g_2 detailsOf(long j11);
}
