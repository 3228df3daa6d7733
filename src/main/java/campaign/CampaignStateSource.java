package campaign;

public interface CampaignStateSource {
    /**
     * Returns ag0.g_2 directly and takes no continuation, unlike the repositories.
     */
    ag0.g_2 stateOf(long j11, boolean z11);
}
