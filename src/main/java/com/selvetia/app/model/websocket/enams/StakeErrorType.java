/*
 * Source-retained int codes 0 to 4 for stake errors: pairing, express, ordinar or system denied,
 * and offer market.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StakeErrorType {
    int IS_PAIRING = 0;
    int IS_EXPRESS_DENIED = 1;
    int IS_ORDINAR_DENIED = 2;
    int IS_SYSTEM_DENIED = 3;
    int IS_OFFER_MARKET = 4;
}
