/*
 * Declares four request methods in Kotlin suspend form. A caller passes the Continuation last and
 * gets back either the result or COROUTINE_SUSPENDED, with the value then delivered through that
 * Continuation; requestPayment and requestRefund may also throw JSONException.
 */
package services;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

/**
 * Each method takes a Continuation and returns Object.
 */
public interface ApiService {
    Object requestToken(String u, String p, String g, Continuation continuation);

    Object requestPayment(String t,
                          String c,
                          String a,
                          String n,
                          Continuation continuation) throws JSONException;

    Object requestRefund(long p,
                         String c,
                         String a,
                         String r,
                         Continuation continuation) throws JSONException;


    Object requestProfile(Continuation continuation);
    
}
