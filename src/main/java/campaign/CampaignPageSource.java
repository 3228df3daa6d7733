package campaign;

public interface CampaignPageSource {
    /**
     * Returns ag0.g_2 directly and takes no continuation, unlike the repositories.
     */
    ag0.g_2 pageOf(int i11, String str);
}
