package app.jalvedor.api;

import continuations.Continuation2;

import java.util.List;

public interface BetSubmitter {
    /**
     * simpleBets is a raw List, so element types are not checked.
     */
    Object placeBets(List simpleBets, Continuation2 continuation);
}
