/*
 * Loads casino jackpots for a lobby, writes them into the shared JackpotCache on the main
 * dispatcher, and then emits a single Unit to signal that loading finished. On new-platform
 * builds, the four suit items of the Dynamics response become casino jackpot entities. These are
 * sorted by amount, highest first, and wrapped in one AmusnetEGT group. Other builds pass the
 * big-win list to the cache unchanged. ProjectX builds skip both the fetch and the cache update.
 */
package lobby

import androidx.annotation.DrawableRes
import app.jackpot.cache.JackpotCache
import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import app.mapper.toCasinoJackpot
import app.resources.DrawableResources
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.JackPotItem
import game.jackpot.ProviderCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JackpotsRepositoryImpl(
    private val dynamicsLobbyRepository: LobbyApi,
    private val universalLobbyRepository: BigWinApi,
) : JackpotsRepository {

    /**
     * This is a cold flow, so each collection fetches again and overwrites the cache. Collectors
     * receive only a completion signal; they read the data from JackpotCache.
     */
    override fun observeJackpots(type: LobbyType?): Flow<Unit> = flow {
        // ProjectX skips loading jackpots
        if (BuildConfigApp.isProjectX) {
            // Emitting before the early return still tells collectors that loading is done, even
            // though the cache stays untouched.
            emit(Unit)
            return@flow
        }
        // Both new-platform branches end in fetchJackpots with the same drawables, so they differ
        // only in whether getJackpots receives null or the lobby type.
        val jackpotWrappers = if (BuildConfigApp.IS_NEW_PLAT) {
            // New platform (Dynamics API) — common jackpots without a type, per-lobby jackpots otherwise
            if (type == null) fetchCommonJackpots() else loadDefaultJackpots(type)
        } else {
            // Universal lobby — single full-list fetch
            universalLobbyRepository.getBigWinAll()
        }
        // Only the cache write moves to Dispatchers.Main; the network fetch above runs on the
        // collector's dispatcher. toMutableList hands the cache a new list.
        withContext(Dispatchers.Main) {
            JackpotCache.instance.updateJackpots(jackpotWrappers.toMutableList())
        }
        emit(Unit)
    }

    // ── Jackpot builders ─────────────────────────────────────────────────────────

    private fun buildJackpotItems(
        hearts: JackPotItem?,
        clubs: JackPotItem?,
        diamonds: JackPotItem?,
        spades: JackPotItem?,
        currencyId: String?,
        @DrawableRes heartsDrawable: Int,
        @DrawableRes clubsDrawable: Int,
        @DrawableRes diamondsDrawable: Int,
        @DrawableRes spadesDrawable: Int,
        digitsAfterPoint: Int,
    ): List<JackpotEntity.Casino> = buildList {
        // If the response carries no currency, the build's default currency is used.
        val currency = currencyId ?: BuildConfigApp.CURRENCY_ID
        // Each null suit is skipped, so the list holds between zero and four entries, in the order
        // hearts, clubs, diamonds, spades, before sorting.
        hearts?.let { add(it.toCasinoJackpot(currency, digitsAfterPoint, heartsDrawable)) }
        clubs?.let { add(it.toCasinoJackpot(currency, digitsAfterPoint, clubsDrawable)) }
        diamonds?.let { add(it.toCasinoJackpot(currency, digitsAfterPoint, diamondsDrawable)) }
        spades?.let { add(it.toCasinoJackpot(currency, digitsAfterPoint, spadesDrawable)) }
    }

    // ── Default jackpots ─────────────────────────────────────────────────────────

    private suspend fun loadDefaultJackpots(type: LobbyType?): List<DirectJackpotsWrapperEntity> =
        fetchJackpots(
            type = type,
            heartsDrawable = DrawableResources.ic_jackpots_hearts,
            clubsDrawable = DrawableResources.ic_jackpots_clubs,
            diamondsDrawable = DrawableResources.ic_jackpots_diamond,
            spadesDrawable = DrawableResources.ic_jackpots_spades,
        )

    // ── Shared Dynamics API fetch ────────────────────────────────────────────────

    private suspend fun fetchJackpots(
        type: LobbyType?,
        @DrawableRes heartsDrawable: Int,
        @DrawableRes clubsDrawable: Int,
        @DrawableRes diamondsDrawable: Int,
        @DrawableRes spadesDrawable: Int,
    ): List<DirectJackpotsWrapperEntity> {
        val response = dynamicsLobbyRepository.getJackpots(type)
        val jackPotsData = response.body()
        // A non-successful response or a missing body yields an empty list, and that empty list is
        // still written to the cache.
        if (!response.isSuccessful || jackPotsData == null) return emptyList()

        val jackpotItems = buildJackpotItems(
            hearts = jackPotsData.hearts,
            clubs = jackPotsData.clubs,
            diamonds = jackPotsData.diamonds,
            spades = jackPotsData.spades,
            currencyId = jackPotsData.currency,
            heartsDrawable = heartsDrawable,
            clubsDrawable = clubsDrawable,
            diamondsDrawable = diamondsDrawable,
            spadesDrawable = spadesDrawable,
            digitsAfterPoint = jackPotsData.digitsAfterPoint,
        )
        // If no suit is present, no wrapper is returned at all, rather than an empty AmusnetEGT
        // group.
        if (jackpotItems.isEmpty()) return emptyList()

        return listOf(
            DirectJackpotsWrapperEntity(
                type = ProviderCategory.AmusnetEGT,
                name = "AmusnetEGT",
                jackpots = jackpotItems.sortedWith(JackpotAmountComparator()),
            ),
        )
    }

    // ── Common jackpots (no lobby type) — reuses the same shared fetch ──────────

    private suspend fun fetchCommonJackpots(): List<DirectJackpotsWrapperEntity> =
        fetchJackpots(
            type = null,
            heartsDrawable = DrawableResources.ic_jackpots_hearts,
            clubsDrawable = DrawableResources.ic_jackpots_clubs,
            diamondsDrawable = DrawableResources.ic_jackpots_diamond,
            spadesDrawable = DrawableResources.ic_jackpots_spades,
        )

    // Sorts jackpots by amount, highest first
    private class JackpotAmountComparator : Comparator<JackpotEntity.Casino> {
        override fun compare(o1: JackpotEntity.Casino, o2: JackpotEntity.Casino): Int {
            // The arguments are swapped to get descending order. For example, amounts 500 and 1200
            // sort to 1200, 500.
            return compareValues(o2.jackpotAmount, o1.jackpotAmount)
        }
    }

}
