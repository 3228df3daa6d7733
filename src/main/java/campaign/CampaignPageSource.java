package campaign;

import androidx.paging.PagingData;
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity;
import kotlinx.coroutines.flow.Flow;

public interface CampaignPageSource {
    /**
     * Returns the flow directly and takes no continuation, unlike the repositories.
     */
    Flow<PagingData<CampaignGameItemEntity>> observeCampaignDetailsById(int campaignId, String campaignTypeId);
}
