/*
 * Source-retained int codes for incoming responses and broadcasts. BROADCAST_ARGUMENT_CHANGES,
 * GET_SETTINGS and SET_SETTINGS reuse CommandCode values, and GET_STAKE_TYPES_GROUP reuses the
 * MessageId value.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResponseType {
    int UNKNOWN = 0;
    int GET_TREE = 0x00000001;
    int GET_SPORT = 0x00000003;
    int SUBSCRIPTION = 0x00000002;
    int GET_STAKE_TYPES_GROUP = 0x000000e1;

    /**
     * Every value in this set is distinct, although the declarations are not in numeric order.
     */
    int BROADCAST_STAKE_CHANGED = 0x0000044c;
    int BROADCAST_ARGUMENT_CHANGES = 0x0000044d;
    int BROADCAST_BET_BUILDER_CHANGES = 0x0000044e;

    int BROADCAST_CHAMPIONSHIP_CREATED = 0x000003ee;
    int BROADCAST_CHAMPIONSHIP_DELETED = 0x000003e9;

    int BROADCAST_SPORT_DELETED = 0x000003e8;
    int BROADCAST_SPORT_CREATED = 0x000003ed;
    int BROADCAST_SPORT_UPDATED = 0x000003f4;

    int BROADCAST_CHAMPIONSHIP_UPDATED = 0x000003f3;

    int BROADCAST_TOURNAMENT_DELETED = 0x000003ea;
    int BROADCAST_TOURNAMENT_CREATED = 0x000003ef;
    int BROADCAST_TOURNAMENT_UPDATED = 0x000003f2;
    int BROADCAST_MATCH_DELETED = 0x000003eb;
    int BROADCAST_MATCH_CREATED = 0x000003f0;
    int BROADCAST_MATCH_UPDATED = 0x000003f5;

    /**
     * StakeUtils.subscribeProfitChanges registers a stream callback for each of the seven profit
     * codes. The three change codes and three remove codes update the stored profit maps, and the
     * stake change code posts to a LiveData.
     */
    int BROADCAST_PROFIT_SPORT_CHANGE = 0x000003f7;
    int BROADCAST_PROFIT_TOURNAMENT_CHANGE = 0x000003f8;
    int BROADCAST_PROFIT_MATCH_CHANGE = 0x000003f9;
    int BROADCAST_PROFIT_STAKE_CHANGE = 0x000003fa;
    int BROADCAST_PROFIT_SPORT_REMOVE = 0x000003fb;
    int BROADCAST_PROFIT_TOURNAMENT_REMOVE = 0x000003fc;
    int BROADCAST_PROFIT_MATCH_REMOVE = 0x000003fd;

    int BROADCAST_STAKE_DELETED = 0x000003ec;
    int BROADCAST_STAKE_CREATED = 0x000003f1;



    int GET_SETTINGS = 0x00002711;
    int SET_SETTINGS = 0x00002710;


}
