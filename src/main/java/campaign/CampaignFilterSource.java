package campaign;

import androidx.paging.PagingData;
import app.campaign.CampaignFilterParams;
import com.selvetia.casino.domain.entity.campaign.CampaignEntity;
import kotlinx.coroutines.flow.Flow;

public interface CampaignFilterSource {
    /**
     * All filter criteria travel in one params object. Returns the flow directly, with no
     * continuation.
     */
    Flow<PagingData<CampaignEntity>> observeCampaigns(CampaignFilterParams campaignFilterParams);
}
