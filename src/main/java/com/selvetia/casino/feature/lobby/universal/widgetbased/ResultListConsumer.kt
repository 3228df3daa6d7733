/*
 * Passes a result's list, cast to jackpot entities, to the shared JackpotCache's
 * replaceSportInAll; a failed result passes null instead.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.jackpot.cache.JackpotCache
import com.selvetia.jackpot.domain.entity.JackpotEntity

class ResultListConsumer : suspend (Result<List<Any>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Result<List<Any>>) {
        JackpotCache.instance.replaceSportInAll(p1.getOrNull() as List<JackpotEntity>?)
    }

}
