/*
 * Int codes for friend transfers in two groups, 1 to 3 and 41 to 43, each listing pending,
 * canceled and received in that order.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventFriendToFriendTransferStatus {

    int PENDING_FROM_FRIEND = 1;
    int CANCELED_FROM_RECEIVER = 2;
    int RECEIVED_BY_ME = 3;

    int PENDING_FROM_YOU = 41;
    int CANCELED_BY_SENDER = 42;
    int RECEIVED_BY_FRIEND = 43;
}
