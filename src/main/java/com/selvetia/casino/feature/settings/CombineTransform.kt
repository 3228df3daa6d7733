package com.selvetia.casino.feature.settings

// Pairs the latest values of the two combined settings flows.
fun invokeWithValues(first: Boolean, second: Double?): Pair<Boolean, Double?> = Pair(first, second)
