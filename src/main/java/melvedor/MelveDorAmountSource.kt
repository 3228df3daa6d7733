package melvedor

import kotlinx.coroutines.flow.Flow

/** The stored quick bet (MelveDor) stake, null when none is set. */
fun interface MelveDorAmountSource {
    operator fun invoke(): Flow<Double?>
}
