/*
 * Three String error keys, one each for the system, ordinar and express bet cases.
 */
package com.selvetia.app.model.websocket.enams;

public interface PairingErrorKeys {
    String SYSTEM_BET_ERROR = "COUPON_PANEL_CANT_TYPE_SISTEM_BET";
    String ORDINAR_BET_ERROR = "COUPON_PANEL_CANT_TYPE_ORDINAR_BET";
    String EXPRESS_BET_ERROR = "COUPON_PANEL_CANT_TYPE_EXPRESS_BET";
}
