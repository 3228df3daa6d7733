/*
 * Plain constants naming deposit, withdrawal and promotion push categories.
 */
package com.selvetia.casino.domain.enums.notification

enum class PushNotificationCategory {
    Deposit,
    Withdrawal,
    Promotions
}
