/*
 * Turns live jackpot amounts from a socket and per-level details from an HTTP call into sorted
 * Sport entities, and separately serves the user's jackpot winnings. createSession starts a
 * collector in the injected scope that pushes each combined list into one replay-1 shared flow.
 * The socket callbacks share two fields, the last socket items and the last fetched details, so
 * whichever callback runs later combines against what the other stored. onItems combines straight
 * away and refetches details only when nothing matches, while onInfo posts a win item and then
 * refetches before combining. combineJackpots joins items to details by a key built from three ids
 * and orders the result by orderNumber.
 */
package app.uniqueid

import app.jackpot.icons.JackpotIconMapper
import app.jackpot.icons.JackpotWinLiveData
import app.material.MaterialType
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.isNullOrZero
import app.util4.longOrZero
import app.util4.orDashIfEmpty
import app.websocket.JackpotConnection
import app.websocket.JackpotInfo
import app.websocket.JackpotItem
import app.websocket.JackpotListener
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.jackpot.domain.entity.JackpotEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity.Sport
import com.telbelia.sportapi.data.response.sport.JackpotResponse
import com.telbelia.sportapi.data.response.sport.UserJackpotsWinnings
import di.AppComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import sport.api.service.JackpotApi

/**
 * Each createSession call returns the same updates flow, so all sessions see every emission from
 * every collector started here.
 */
class SportJackpotRepository(
    private val coroutineScope: CoroutineScope,
    private val accountSportJackpotService: JackpotApi,
    private val sharedPrefs: SharedPrefs
) : SessionFactory {

    /**
     * Starts empty, so the first onItems usually matches nothing and takes the refetch branch;
     * coroutines launched from onItems and onInfo replace it, and later onItems calls read it.
     */
    private var jackpots = emptyList<JackpotResponse?>()
    /**
     * Written only by onItems and read by onInfo's refetch, so a win event before any items arrive
     * combines an empty list and sends nothing.
     */
    private var socketJackpots = emptyList<JackpotItem>()

    /**
     * With replay 1, a new subscriber first receives the most recent list, and only success
     * results are ever emitted into it.
     */
    private val updates = MutableSharedFlow<Result<List<JackpotEntity.Sport>>>(replay = 1)

    /**
     * Emits exactly once per collection: an empty list when the call fails or the body is null,
     * otherwise the body, with request passed as langId.
     */
    override suspend fun resolve(
        request: Int
    ): Flow<List<UserJackpotsWinnings>> = flow {
        val result = accountSportJackpotService.getUserJackpotsWinnings(
            url = Config.sportUrlV2 + "AccountMobileService/GetUserJackpotWinings",
            langId = request
        )

        if (result.isSuccessful.not() || result.body() == null) {
            emit(emptyList())
            return@flow
        }

        result.body()?.let { emit(it) }
    }

    /**
     * Every call launches another collector and reconnects the singleton socket, so calling it
     * again with another currency moves the shared connection to that currency.
     */
    override fun createSession(
        style: MaterialType,
        isDarkThemeSelected: Boolean,
        currency: String
    ): SharedFlow<Result<List<JackpotEntity.Sport>>> {
        coroutineScope.launch {
            buildLoadingFlow(
                style,
                isDarkThemeSelected,
                currency
            )
            .onEach {
                updates.emit(it)
            }
            .catch {
                // An upstream error ends this collector after printing and emits nothing, so
                // subscribers keep the last replayed list.
                it.printStackTrace()
            }
            .launchIn(this)
        }

        return updates.asSharedFlow()
    }

    /**
     * Only re-emits the socket flow, adding no loading or error values of its own.
     */
    private fun buildLoadingFlow(
        material: MaterialType,
        isDarkThemeSelected: Boolean,
        initialRequest: String
    ) = flow<Result<List<JackpotEntity.Sport>>> {
        buildSocketFlow(
            material,
            isDarkThemeSelected,
            initialRequest
        )
        .collect {
            emit(it)
        }
    }


    /**
     * awaitClose keeps the producer suspended until the collector is cancelled, while the listener
     * callbacks feed it from outside any coroutine.
     */
    private fun buildSocketFlow(
        material: MaterialType,
        isDark: Boolean,
        currency: String
    ) = callbackFlow<Result<List<JackpotEntity.Sport>>> {
        // Reconnect to the jackpot socket for the given currency
        JackpotConnection.getInstance().disconnect()
        // Disconnecting first means only the URL for the current currency stays connected on the
        // shared instance.
        JackpotConnection.getInstance().connect(
            Config.jackpotSocketUrl(currency)
        )

        JackpotConnection.getInstance().setDataListener(object : JackpotListener {

            override fun onInfo(jackPotSocketWinData: JackpotInfo) {
                // Looks up the matching item in the app-wide jackpotUpdates value and posts it for
                // win display, separately from this flow's emissions.
                val updatedItem =
                    JackpotHelper.findJackpotItem(AppComponent.instance().jackpotUpdates().value, jackPotSocketWinData)

                JackpotWinLiveData.instance.postValue(updatedItem)
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }

                // Launched in the callbackFlow scope, so the fetch is cancelled with the flow, and
                // it refreshes details so winner data reflects the win just reported.
                this@callbackFlow.launch(exceptionHandler)
                {
                    jackpots = accountSportJackpotService.getJackPotData(
                        langId = sharedPrefs.languageId
                    ).data.orEmpty()

                    val combined = combineJackpots(
                        socketJackpot = socketJackpots,
                        response = jackpots,
                        material = material,
                        isDarkThemeSelected = isDark,
                        initialRequest = currency
                    )

                    // An empty combined list, for example when no socket items have arrived yet,
                    // sends nothing.
                    if (combined.isNotEmpty()) {
                        send(Result.success(combined))
                    }
                }
            }

            override fun onItems(items: List<*>?) {
                // A null list becomes empty, and entries that are not JackpotItem are dropped.
                val jackPotSocketData = items.orEmpty().filterIsInstance<JackpotItem>()
                // Stored before combining so a later onInfo combines against these items.
                socketJackpots = jackPotSocketData
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }

                if (jackPotSocketData.isNotEmpty()) {
                    val combined = combineJackpots(
                        socketJackpot = jackPotSocketData,
                        response = jackpots,
                        material = material,
                        isDarkThemeSelected = isDark,
                        initialRequest = currency
                    )

                    if (combined.isNotEmpty()) {
                        // trySend does not suspend because this callback is not a coroutine, and
                        // its result is ignored, so a value that cannot be buffered is lost.
                        trySend(Result.success(combined))
                    } else {
                        // No matching details cached yet: reload them before combining
                        this@callbackFlow.launch(exceptionHandler) {
                            jackpots = accountSportJackpotService.getJackPotData(
                                langId = sharedPrefs.languageId
                            ).data.orEmpty()

                            val combined = combineJackpots(
                                socketJackpot = jackPotSocketData,
                                response = jackpots,
                                material = material,
                                isDarkThemeSelected = isDark,
                                initialRequest = currency
                            )

                            // Sends even when still empty, so with three socket items and no
                            // matching details subscribers receive an empty success list.
                            trySend(Result.success(combined))
                        }
                    }
                } else {
                    // With no socket items only the cached details are refreshed, and nothing is
                    // emitted.
                    this@callbackFlow.launch(exceptionHandler)
                    {
                        jackpots = accountSportJackpotService.getJackPotData(
                            langId = sharedPrefs.languageId
                        ).data.orEmpty()
                    }
                }
            }
        })

        awaitClose()
    }

    private fun combineJackpots(
        socketJackpot: List<JackpotItem>,
        response: List<JackpotResponse?>?,
        material: MaterialType,
        isDarkThemeSelected: Boolean,
        initialRequest: String
    ): List<JackpotEntity.Sport> {
        // For each socket item, group, tier and slot are keyed against roundId, jackpotId and
        // levelId of the details; items without a match are dropped, and on duplicate keys the
        // last detail wins because associateBy keeps the last entry.
        val combined = socketJackpot.mapNotNull { jackpot ->
            // Match socket items with response details by round, jackpot and level ids
            val data = response
                ?.associateBy {
                    UniqueIdFactory.create(
                        it?.roundId,
                        it?.jackpotId,
                        it?.levelId
                    )
                }
                ?.get(
                    UniqueIdFactory.create(
                        jackpot.group,
                        jackpot.tier,
                        jackpot.slot
                    )
                )

            // The win card shows only when isNullOrZero is false for both the biggest and the
            // latest win amount; if either fails, showWinCard is false.
            val isUserJackpot = data?.jackpotBiggestData?.winAmount.isNullOrZero().not() &&
                    data?.jackpotLatestData?.winAmount.isNullOrZero().not()

            // Details with a null or empty levelName produce no entity, so mapNotNull drops that
            // socket item.
            data?.takeIf {
                data.levelName?.isNotEmpty() ?: false
            }?.run {
                // Only the amount comes from the socket ratio; everything else comes from the
                // matched details.
                Sport(
                    jackpotAmount = jackpot.ratio.doubleOrZero(),
                    rounding = Config.currencyRounding,
                    title = data.levelName.orDashIfEmpty(),
                    iconRes = JackpotIconMapper.getLevelIcon(
                        level = data.iconNumber.intOrZero(),
                        style = material
                    ),
                    backgroundRes = JackpotIconMapper.getLevelBackground(
                        level = data.iconNumber.intOrZero(),
                        style = material,
                        isLight = !isDarkThemeSelected
                    ),
                    currency = initialRequest,
                    minBet = data.levelMinBetAmount.doubleOrZero(),
                    largestWin = data.jackpotBiggestData?.winAmount.doubleOrZero(),
                    largestWinDate = data.jackpotBiggestData?.dateTime.orDashIfEmpty(),
                    largestWinBetId = data.jackpotBiggestData?.betId.longOrZero(),
                    lastWin = data.jackpotLatestData?.winAmount.doubleOrZero(),
                    lastWinDate = data.jackpotLatestData?.dateTime.orDashIfEmpty(),
                    lastWinBetId = data.jackpotLatestData?.betId.longOrZero(),
                    showWinCard = isUserJackpot,
                    orderNumber = data.orderNumber.intOrZero()
                )
            }
        }.sortedWith(comparator = SportJackpotComparator())

        // Already sorted ascending by orderNumber; sortedWith is stable, so ties keep the socket
        // order.
        return combined
    }

}

/**
 * Orders entities ascending by orderNumber, where a missing number has already been mapped through
 * intOrZero.
 */
class SportJackpotComparator : Comparator<Sport> {
    override fun compare(item1: Sport, item2: Sport): Int =
        compareValues(item1.orderNumber, item2.orderNumber)
}
