/*
 * Int ids for payment methods, mostly written in hex and listed in no numeric order; ALL is 0 and
 * no two values repeat.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentMethod {

    int ALL = 0;
    int BET_SHOP_METHOD = 0x1;
    int TELCELL_OFFLINE = 0x5;
    int CASH_METHOD = 0x4;
    int IDRAM_METHOD = 0xb;
    int MOBIDRAM_METHOD = 0x15;
    int VISA_MASTER_METHOD = 0x18;
    /**
     * Written in decimal unlike its neighbours; 1197 is the largest id here and separate from
     * VISA_MASTER_METHOD at 24.
     */
    int VISA_MASTER_PLAT_ID = 1197;
    int CASINO_TRANSFER = 0x10;
    int TELCELL_TRANCFER = 0x12;
    int EASY_TERMINAL = 0x11;
    int INTER_KASSA = 0x2c;
    int PAY_BOX = 0x3c;
    /**
     * 0xc3 is 195, not related numerically to INTER_KASSA at 0x2c, which is 44.
     */
    int INTER_KASSA_DEPOSIT = 0xc3;
    int CARD_2_CARD = 0x98;
    int ROCKET_PAY = 0x9a;
    int EXPRESS_QR = 0xb1;
    int ANINDA_BANK_TRANSFER = 0x18b;
    int JET_ANINDA = 0x171;
    int EXPRESS_HAVALE = 0xe0;
    int ZALVOVIK_BANK_ACCOUNTS = 0x3fc;
    int COIN_PAYMENT = 0xa9;
    int PAY_SAFE_CARD = 0xf6;
    /**
     * Hex reads differently from decimal: 0x23 is 35, while MOBIDRAM_METHOD at 0x15 is 21.
     */
    int MOBIDRAM_METHOD_BRANCHES = 0x23;
    int HAY_POST = 0x20;
    int ATM = 0x21;
    int BANK_TRANSFER = 0x51;
    int ACC_BANK = 0x38;
    int HAVALE_LIE_PARA = 0x116;
    int PARDAKHT = 0xcc;
    int DIRECTA_24 = 0x231;
    int GO_PAY_PRO = 0x127;
    int ENVOY_PAY = 0x92;
    int KASSA_24_ECOMMERCE = 0x143;
    int PAY_GIGA = 0x91;
    int AGENT_A = 0x16;
    int EASYWALLET_METHOD = 0x1c;
}
