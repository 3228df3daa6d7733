package app.leagues;

import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest;

public interface ValraRoSource {
    /**
     * Takes a continuation along with the request; the result is an untyped Object.
     */
    Object fetch(
            ValraRoRequest request,
            df0.b_2 continuation
    );
}
