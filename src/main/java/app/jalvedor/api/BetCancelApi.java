package app.jalvedor.api;

import continuations.Continuation2;

import java.util.List;

public interface BetCancelApi {

    /**
     * betCancelRequest is a raw List, so element types are not checked.
     */
    Object cancelBets(
            List betCancelRequest,
            Continuation2 continuation
    );
}
