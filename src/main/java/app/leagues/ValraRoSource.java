package app.leagues;

import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest;
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ValraRoSource {
    /**
     * Takes a continuation along with the request; the flow gives the recommended leagues.
     */
    Object fetch(
            ValraRoRequest request,
            Continuation<? super Flow<? extends List<ValraRoResponse>>> continuation
    );
}
