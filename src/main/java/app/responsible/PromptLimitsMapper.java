/*
 * Takes deposit, loss and wager financial limits plus a time limit, and returns a kotlinx Flow
 * whose raw type leaves its element type unchecked.
 */
package app.responsible;

import kotlinx.coroutines.flow.Flow;

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest;

public interface PromptLimitsMapper {
    Flow map(
            SetPromptLimitsRequest.FinancialLimit deposit,
            SetPromptLimitsRequest.FinancialLimit loss,
            SetPromptLimitsRequest.FinancialLimit wager,
            SetPromptLimitsRequest.TimeLimit time);
}
