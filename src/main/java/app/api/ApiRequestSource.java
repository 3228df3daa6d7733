package app.api;

import continuation.Continuation2;

import request.ApiRequest;

/**
 * Takes the request plus a continuation; the result comes back as an untyped Object.
 */
public interface ApiRequestSource {
    Object getPlacedBets(ApiRequest apiRequest, Continuation2 continuation);
}
