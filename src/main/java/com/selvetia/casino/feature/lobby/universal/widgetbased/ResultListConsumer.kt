package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.jackpot.cache.JackpotCache

class ResultListConsumer : suspend (Result<List<Any>>) -> Unit {
    override suspend fun invoke(p1: Result<List<Any>>) {
        // A failed result reaches the cache as null; the error itself is discarded.
        JackpotCache.instance.replaceSportInAll(p1.getOrNull())
    }

}
