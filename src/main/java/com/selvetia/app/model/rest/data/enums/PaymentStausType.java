/*
 * Int codes for payment statuses, kept as source-only compile-time constants.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentStausType {
    int PENDING = 1;
    int CANCELED_BY_CLIENT = 2;
    int IN_PROCESS = 3;
    int FROZEN = 4;
    int WAITING_FOR_KYC = 5;
    int CANCELED_BY_USER = 6;
    int ALLOWED = 7;
    int APPROVED = 8;
    int FAILED = 9;
    int PAY_PENDING = 10;
    int ANSWERED = 11;
    int CANCEL_APPROVED = 12;
    int CANCELED_BY_PAYMENT = 13;
    int WAITING_FOR_PAYMENT = 14;
    int CHECK_NAME = 15;
    int ALLOWED_NAME = 16;
    /**
     * Codes 1 to 16 run without gaps, while the two first-time codes jump to 100 and 101, leaving
     * room between them.
     */
    int FIRST_TIME_DEPOSIT = 100;
    int FIRST_TIME_WITHDRAW = 101;
}
