package services;

import continuations.Continuation2;

import org.json.JSONException;

/**
 * Each method takes a Continuation2 and returns Object.
 */
public interface ApiService {
    Object requestToken(String u, String p, String g, Continuation2 continuation);

    /**
     * requestPayment and requestRefund declare JSONException, so callers must catch or rethrow it.
     */
    Object requestPayment(String t,
                          String c,
                          String a,
                          String n,
                          Continuation2 continuation) throws JSONException;

    Object requestRefund(long p,
                         String c,
                         String a,
                         String r,
                         Continuation2 continuation) throws JSONException;


    Object requestProfile(Continuation2 continuation);
    
}
