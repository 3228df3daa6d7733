/*
 * Source-retained int codes 0 to 3 for what a subscription item targets: stake type, stake, match
 * or argument change.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubscribeItemType {
    int STAKE_TYPE = 0;
    int STAKE = 1;
    int MATCH = 2;
    int ARGUMENT_CHANGE = 3;

}
