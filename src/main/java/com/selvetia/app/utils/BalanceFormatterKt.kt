package com.selvetia.app.utils

/**
 * This amount as a balance text, formatted as BalanceFormatter does.
 */
fun Double.formatBalance(): String = BalanceFormatter.formatBalance(this)
