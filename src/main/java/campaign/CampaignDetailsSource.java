package campaign;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface CampaignDetailsSource {
    /**
     * Keyed by a single long id. Returns the flow directly, with no continuation.
     */
    Flow<Unit> observeCampaignChanges(long campaignId);
}
