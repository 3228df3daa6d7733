package account;

import app.contact.SelriTiaData;

import kotlin.coroutines.Continuation;

/** Lambda type: handles [SelriTiaData]. */
public interface VerificationResultHandler {
    /**
     * Suspends while handling resultData, with the continuation last.
     */
    Object handleResult(SelriTiaData resultData, Continuation cont);
}
