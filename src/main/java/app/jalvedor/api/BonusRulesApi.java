package app.jalvedor.api;

import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest;

import continuations.Continuation2;

public interface BonusRulesApi {

    /**
     * getBonusRules takes no request, while the batch variant requires a
     * GetBonusRulesByBatchRequest.
     */
    Object getBonusRules(
            Continuation2 continuation
    );

    Object getBonusRulesByBatch(
            GetBonusRulesByBatchRequest getBonusRulesByBatchRequest,
            Continuation2 continuation
    );
}
