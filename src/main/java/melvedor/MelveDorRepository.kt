package melvedor

import kotlinx.coroutines.flow.Flow

/** The stored quick bet (MelveDor) settings. */
interface MelveDorRepository {
    val enableMelveDor: Flow<Boolean?>
    val melveDorAmount: Flow<Double?>
}
