/*
 * Source-retained int message ids, numbered separately from CommandCode and ResponseType, so one
 * name can carry different values across these sets. GET_TREE here has the value of
 * CommandCode.GET_MATCHES_V_1, and GET_SETTINGS here differs from ResponseType.GET_SETTINGS, so a
 * value from one set cannot stand in for another. Every value in this set is distinct.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageId {
    int GET_TREE = 0x0000000a;
    int GET_MATCH_V1 = 0x00000479;
    /**
     * Same value as ResponseType.GET_STAKE_TYPES_GROUP but not CommandCode.GET_STAKE_TYPES_GROUP;
     * the bet-builder ids below sit directly around it.
     */
    int GET_STAKE_TYPES_GROUP = 0x000000e1;

    int SUBSCRIBE_BET_BUILDER = 0x000000e0;
    int UNSUBSCRIBE_BET_BUILDER = 0x000000e2;
    int UNSUBSCRIBE_BET_BUILDER_ALL = 0x000000e3;
    int GET_TEAM_FAVORITE_ACTIVE = 0x000000e4;

    int GET_TOP_MATCHES_LANDING = 0x0000009f;

    int GET_DETAIL_MATCH = 0x00000019;
    int GET_MATCH = 0x0000000b;
    int SUBSCRIBE_MATCH = 0x0000000d;
    int GET_STAKE_BY_TYPE = 0x0000000c;
    int SUBSCRIBE_STAKE = 0x0000000f;
    int UNSUBSCRIBE_MATCH = 0x0000001f;
    int GET_MATCHES_TOP = 0x0000008d;
    int GET_MATCHES_SPORT = 0x0000008e;
    int GET_MATCHES_HOME_SPORT = 0x0000008f;
    int GET_MATCHES_HOME_TOP_SPORT = 0x00000090;
    int GET_MATCHES_HOME_LIVE = 0x00000091;
    int GET_MATCHES_LIVE = 0x00000092;
    int GET_MATCHES_SEARCH = 0x00000093;
    int GET_MATCHES_E_SPORT = 0x00000094;
    int GET_MATCHES_E_SPORT_TODAY = 0x000005c9;
    int GET_MATCHES_LAST_MINUTE = 0x00000095;
    int GET_MATCHES_EXPERT = 0x00000096;
    int GET_MATCHES_FAVORITE = 0x00000097;
    int GET_MATCHES_HOME_MULTI_BET = 0x00000098;
    int GET_MATCHES_BET_SLIP = 0x00000586;

    int GET_STAKE_BY_TYPE_FAVORITE = 0x00000079;
    int GET_MATCHES = 0x0000000e;
    int GET_MATCHES_HOME_TOP_BANNER = 0x0000009b;
    int GET_MATCH_OF_THE_DAY = 0x0000009c;
    int GET_TOP_MATCHES = 0x0000009e;
    int GET_LIVE_MATCHES_LANDING = 0x000000a0;
    int GET_MIX_MATCHES_LANDING = 0x000000a1;
    int GET_ARGUMENT_CHANGES = 0x000000a2;
    int GET_MATCHES_MULTI_SELECT = 0x000000a3;
    int GET_MATCHES_HANDICAP = 0x000000a4;
    int GET_MATCHES_HANDICAP_DETAIL = 0x000000a5;
    int GET_MATCHES_OUTRIGHT = 0x000000df;

    /**
     * GET_SETTINGS and SET_SETTINGS are adjacent here, as in CommandCode, but at different values.
     */
    int GET_SETTINGS = 0x00000064;


    int SET_SETTINGS = 0x00000065;


}
