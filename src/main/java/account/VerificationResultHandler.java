package account;

import app.contact.SelriTiaData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Lambda type: handles [SelriTiaData]. */
public interface VerificationResultHandler {
    /**
     * Suspends while handling data, with the continuation last.
     */
    Object selriTia(SelriTiaData data, Continuation<? super Flow<String>> cont);
}
