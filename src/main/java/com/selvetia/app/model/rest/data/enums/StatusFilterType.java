/*
 * Int codes for filtering bets by outcome; UserOrderPayload sends one as statusId, with 1 meaning
 * all bets.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusFilterType {
    int ALL_BETS = 1;
    int LOST = 2;
    int WIN = 3;
    int PENDING = 4;
}
