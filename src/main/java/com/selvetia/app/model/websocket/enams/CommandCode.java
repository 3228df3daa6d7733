/*
 * Source-retained int constants for command codes; as compile-time constants they are inlined
 * where used. SUBSCRIBE_ARGUMENT_CHANGES, GET_SETTINGS and SET_SETTINGS have the same values as
 * the matching ResponseType constants.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommandCode {
    int NONE = 0x00000000;
    int GET_TREE = 0x00000001;
    int GET_MATCHES_V_1 = 0x0000000a;
    int GET_MATCH_V_1 = 0x00000009;
    int GET_STAKE_TYPES_GROUP = 0x000000f;

    int SUBSCRIBE = 0x000003e8;
    int UNSUBSCRIBE = 0x000003e9;
    int REMOVE_ALL_SUBSCRIPTIONS = 0x000003ea;
    int GET_MY_SUBSCRIPTIONS = 0x000003eb;
    int SUBSCRIBE_BET_BUILDER = 0x000003ef;
    int UNSUBSCRIBE_BET_BUILDER_ALL_EVENTS = 0x000003f0;
    int UNSUBSCRIBE_BET_BUILDER = 0x000003f1;

    int SET_SETTINGS = 0x00002710;
    int GET_SETTINGS = 0x00002711;

    int SUBSCRIBE_ARGUMENT_CHANGES = 0x0000044d;
}
