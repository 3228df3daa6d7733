/*
 * Passes each stake response field unchanged into a new stake entity; TortaTraCardMapper creates
 * one instance of this mapper per card stake.
 */
package app.tortatra.mapping

import app.mapper.Mapper
import com.selvetia.app.application.home.garnebex.models.GarneBexCardItemStakeEntity
import com.selvetia.app.model.rest.data.response.tortatra.GarneBexCardItemStake

/**
 * A mapper that converts a [GarneBexCardItemStake] instance to a [GarneBexCardItemStakeEntity] instance.
 */
internal class TortaTraStakeMapper : Mapper<GarneBexCardItemStake, GarneBexCardItemStakeEntity> {
    override fun map(from: GarneBexCardItemStake): GarneBexCardItemStakeEntity {
        // Arguments are positional and must follow the entity constructor's order; swapping
        // same-typed ones still compiles.
        return GarneBexCardItemStakeEntity(
            from.argument,
            from.eventId,
            from.eventName,
            from.ePN,
            from.eSEN,
            from.stakeTypeId,
            from.stakeTypeName,
            from.id,
            from.name,
            from.periodName,
            from.teamNames,
            from.stakeFullName,
            from.teamSide
        )
    }
}
