package app.jalvedor.api;

import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest;

import continuations.Continuation2;

public interface MaxBetAmountApi {

    Object getMaxBetAmount(
            GetMaxBetAmountRequest maxBetAmountRequest,
            Continuation2 continuation
    );

    /**
     * The preview lookup takes the same GetMaxBetAmountRequest type as getMaxBetAmount above.
     */
    Object getMaxBetAmountPreview(
            GetMaxBetAmountRequest maxBetAmountRequest,
            Continuation2 continuation
    );
}
