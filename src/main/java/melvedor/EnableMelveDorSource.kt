package melvedor

import kotlinx.coroutines.flow.Flow

/** Whether quick bet (MelveDor) is switched on, as stored. */
fun interface EnableMelveDorSource {
    operator fun invoke(): Flow<Boolean?>
}
