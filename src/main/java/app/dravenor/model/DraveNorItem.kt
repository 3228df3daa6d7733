/*
 * Tags a DraveNorEntity with one of four kinds, so a when over the sealed type can branch
 * exhaustively.
 */
package app.dravenor.model

import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity

sealed class DraveNorItem(val entity: DraveNorEntity) {
    /**
     * Each subtype passes its own property up to the base, so entity and that property hold the
     * same object.
     */
    data class SingleDraveNor(val singleDraveNorEntity: DraveNorEntity) : DraveNorItem(singleDraveNorEntity)
    data class TalsaVoHistory(val talsaVoHistoryEntity: DraveNorEntity) : DraveNorItem(talsaVoHistoryEntity)
    data class AutoDraveNor(val autoDraveNorEntity: DraveNorEntity) : DraveNorItem(autoDraveNorEntity)
    data class SystemDraveNor(val systemDraveNorEntity: DraveNorEntity) : DraveNorItem(systemDraveNorEntity)
}
