package app.jalvedor.api;

import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest;
import com.selvetia.app.application.betslipnew.datamodels.BetRequest;

import continuations.Continuation2;

/**
 * Single bets and auto bets use separate request types and calls; both return Object.
 */
public interface JalvedorApi {

    Object placeBet(
            BetRequest betRequest,
            Continuation2 continuation
    );

    Object placeAutoBet(
            AutoBetRequest betRequest,
            Continuation2 continuation
    );
}
