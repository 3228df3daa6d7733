package campaign;

import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity;
import kotlinx.coroutines.flow.Flow;

public interface CampaignStateSource {
    /**
     * Returns the flow directly and takes no continuation, unlike the repositories.
     */
    Flow<CampaignDetailsEntity> observeCampaignDetails(long id, boolean isFromPushNotification);
}
