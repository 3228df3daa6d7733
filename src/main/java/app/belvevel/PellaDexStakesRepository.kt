/*
 * Fetches bet builder stakes for an event, turns them into grouped display entities, and publishes
 * the combined odd and limits to PellaDexStore. Both public entry points choose the backend call
 * with the same feature-flag check, and streamStakes wraps fetchStakesFiltered in a flow that
 * emits one list. fetchStakesFiltered posts the limits first. It then sends each distinct stake
 * type to one of four builders and adds the player-football event through a fifth. All five only
 * read the response and append to one shared result list, which is sorted at the end.
 */
package app.belvevel

import app.api3.CommonApi
import app.fenvimex.FeatureFlags
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.orZero
import belvevel.PellaDexStakesApi
import pelladex.PellaDexDetailEntity
import pelladex.PellaDexItemEntity
import pelladex.PellaDexMatchEntity
import pelladex.PellaDexOffFactor
import pelladex.mapToStake
import pelladex.toMatchEntity
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.model.enums.StakeTypeEnum
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.sortOutcomeGroups
import com.selvetia.app.utils.sortOutcomes
import com.selvetia.app.utils.sortStakesByOrder
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.constants.SportPeriodType
import com.selvetia.data.constants.SportType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest
import com.selvetia.data.response.pelladex.PellaDexData
import com.selvetia.data.response.pelladex.PellaDexEvent
import com.selvetia.data.response.pelladex.PellaDexStake
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns bet builder stake responses into grouped display entities and publishes the combined odd
 * limits through PellaDexStore.
 */
internal class PellaDexStakesRepository(
    private val commonService: CommonApi
) : PellaDexStakesApi {

    /**
     * Returns only the combined factor and posts nothing to PellaDexStore. The result is null when
     * the response has no data, or when the legacy endpoint would be needed for a request that
     * already has selected stakes.
     */
    override suspend fun fetchStakes(request: GetPellaDexStakesRequest): Double? {
        // Without these flags only requests with no selected stakes are sent
        val response = if (FeatureFlags.isExtendedStakesApiEnabled() || FeatureFlags.isAlternateStakesApiEnabled() || BuildConfigApp.isProjectX) {
            commonService.getPellaDexStakesByEvent(request)
        } else {
            if (request.selectedStakeIds.isNotEmpty()) return null
            commonService.getBbStakesByEvent(request)
        }
        return response.data?.pellaDexFactor
    }

    /**
     * The request runs only when the flow is collected, and the flow completes after one emission.
     * complexSGP is passed on as the animation switch, which decides how the stored initial odd is
     * set.
     */
    override fun streamStakes(
        request: GetPellaDexStakesRequest,
        complexSGP: Boolean
    ): Flow<List<PellaDexDetailEntity>> = flow { emit(fetchStakesFiltered(request, complexSGP)) }

    private suspend fun fetchStakesFiltered(
        request: GetPellaDexStakesRequest,
        isAnimationNeeded: Boolean
    ): List<PellaDexDetailEntity> {
        // Uses the same routing as fetchStakes, so both ask the same endpoint for a given request.
        val response = if (FeatureFlags.isExtendedStakesApiEnabled() || FeatureFlags.isAlternateStakesApiEnabled() || BuildConfigApp.isProjectX) {
            commonService.getPellaDexStakesByEvent(request)
        } else {
            // Returns an empty list without posting anything to PellaDexStore.
            if (request.selectedStakeIds.isNotEmpty()) return arrayListOf()
            commonService.getBbStakesByEvent(request)
        }

        // Read before posting. Because postValue delivers later on the main thread, this is the
        // last value already applied. Example: stored initial odd 2.0 and new factor 3.5. With
        // animation the post carries odd 3.5 and initial 2.0; without it, both are 3.5.
        val prevData = PellaDexStore.limitsLiveData.value
        val pellaDexData = response.data
        // Posted before any grouping, so the limits update even when this response yields no stake
        // group. Missing fields become 0.
        PellaDexStore.limitsLiveData.postValue(
            PellaDexOffFactor(
                pellaDexOdd = pellaDexData?.pellaDexFactor.doubleOrZero(),
                pellaDexInitialOdd = if (isAnimationNeeded) prevData?.pellaDexInitialOdd.doubleOrZero()
                else pellaDexData?.pellaDexFactor.doubleOrZero(),
                needAnimation = isAnimationNeeded,
                maxPellaDexFactor = pellaDexData?.maxPellaDexFactor.doubleOrZero(),
                pellaDexStakeCount = pellaDexData?.pellaDexStakeCount.intOrZero()
            )
        )

        // Only the first player-football event is used, and its stake types are rendered by
        // addStakesByEvent after all other groups.
        val eventWithPlayer = response.data.events
            ?.firstOrNull { it.periodTypeId == SportPeriodType.PlayerFootball.periodId }

        // distinctBy keeps the first occurrence of each id, so a type offered in several periods
        // is handled once. The builders then go back over every event to collect that type's
        // stakes per period.
        val mainStakeTypes = response.data.events
            ?.filter { it.periodTypeId != SportPeriodType.PlayerFootball.periodId }
            ?.flatMap { it.stakeTypes }
            ?.distinctBy { it.id }

        // Player markets, plus basketball corners/player periods
        val specialStakeTypes = response.data.events
            ?.filter {
                // mainStakeTypes leaves out player-football events. A type from this set therefore
                // reaches the row-group branch only if its id also appears in another event, such
                // as a basketball corners/player period.
                it.periodTypeId == SportPeriodType.PlayerFootball.periodId || (
                        it.sportId == SportType.BASKETBALL.id
                                &&
                                it.periodTypeId == SportPeriodType.CornersOrPlayerBasketball.periodId
                        )
            }
            ?.flatMap { it.stakeTypes }
            ?.distinctBy { it.id }

        val result = arrayListOf<PellaDexDetailEntity>()

        // Branch order matters: correct-score and special types go first, then types whose first
        // stake has no argument, then argument types split by sign. Only the first stake is
        // checked for a null argument.
        mainStakeTypes?.forEach { stakeType ->
            val isSpecial = specialStakeTypes?.any { it.id == stakeType.id } == true
            if (StakeTypeEnum.isCorrectScore(stakeType.id) || isSpecial) {
                addStakeTypeGroups(
                    response = response,
                    listOfStakeType = result,
                    stakeTypeID = stakeType.id,
                    isPlayer = isSpecial
                )
            } else if (stakeType.stakes?.firstOrNull()?.argument == null) {
                addBestStakeSets(response, result, stakeType.id)
            } else {
                // orZero turns a missing or unreadable argument into 0, so such stakes never
                // count as negative.
                val hasNegativeArg = stakeType.stakes?.any { it.argument.orZero() < 0 } == true
                // Example: arguments -1.5 and 1.5 go to paired rows, while 0.5 and 1.5 give one
                // row per argument.
                if (hasNegativeArg) {
                    addPairedStakes(response, result, stakeType.id)
                } else {
                    addStakesByArgument(response, result, stakeType.id)
                }
            }
        }

        // Player rows are appended after every other group and take part in the final sort.
        eventWithPlayer?.let { addStakesByEvent(response, result, it) }

        // The final order comes from sortOutcomeGroups, not from the order of insertion.
        return result.sortOutcomeGroups()
    }

    /**
     * Builds one entity for the type, with a row set for each event that offers it, keyed by event
     * id in event order. Stakes are sorted by order and cut into rows of 3, or 2 for special
     * types: 7 stakes give rows of 3, 3 and 1.
     */
    private fun addStakeTypeGroups(
        response: ResponseData<PellaDexData>,
        listOfStakeType: MutableList<PellaDexDetailEntity>,
        stakeTypeID: Int,
        isPlayer: Boolean
    ) {
        val matchList = arrayListOf<PellaDexMatchEntity>()
        val pellaDexDetail = linkedMapOf<Int, List<PellaDexItemEntity>>()
        val pellaDexData = response.data
        var name = ""
        var matchId = 0
        pellaDexData?.events?.forEach {
            // The event whose id equals its eventNumber supplies matchId. If several match, the
            // last one wins; if none match, matchId stays 0.
            val isNumber = it.id != it.eventNumber
            val matchInfo = it.toMatchEntity(
                fullTime = TranslationsPrefService.sportTranslations.periodMain
            )
            if (!isNumber) matchId = it.id
            val stakeType = it.stakeTypes.find { stakeType ->
                stakeType.id == stakeTypeID
            }
            // The displayed name comes from the last event that has this type.
            if (stakeType != null) name = stakeType.name
            val rowSize = if (isPlayer) 2 else 3

            val entity = stakeType?.stakes?.sortedWith { o1, o2 ->
                compareValues(o1.order, o2.order)
            }?.chunked(rowSize)?.map { stakeGroup ->
                PellaDexItemEntity(
                    hasCashOut = stakeType.isCashOut,
                    stakeList = stakeGroup.map { stake ->
                        stake.mapToStake(it)
                    },
                    isPlayerType = isPlayer,
                )
            }.orEmpty()
            // An event without this type's stakes is left out of both the period list and the map,
            // so the two stay aligned.
            if (entity.isEmpty().not()) {
                matchList.add(matchInfo)
                pellaDexDetail.put(it.id, entity)
            }
        }
        // Nothing is added when no event offers stakes. The selection starts at the first period
        // that has rows.
        if (pellaDexDetail.isNotEmpty()) {
            listOfStakeType.add(
                PellaDexDetailEntity(
                    stakeTypeName = name,
                    pellaDexItemEntity = pellaDexDetail,
                    stakeTypeId = stakeTypeID,
                    matchId = matchId,
                    periodList = matchList,
                    selectedMatchId = matchList.firstOrNull()?.id ?: matchId
                )
            )
        }
    }

    /**
     * Stakes are sorted by orderingId and taken two at a time, each pair becoming one
     * argument-and-odd row. Example: orderingIds 4, 1, 3, 2 give the pairs (1,2) and (3,4); an odd
     * count leaves a single stake in the last row. Inside a row the mapped stakes are re-sorted by
     * stakeOrderingId.
     */
    private fun addPairedStakes(
        response: ResponseData<PellaDexData>,
        listOfStakeType: MutableList<PellaDexDetailEntity>,
        stakeTypeID: Int
    ) {
        val matchList = arrayListOf<PellaDexMatchEntity>()
        val pellaDexDetail = linkedMapOf<Int, List<PellaDexItemEntity>>()
        val pellaDexData = response.data
        var stakeTypeName = ""
        var matchId = 0
        pellaDexData?.events?.forEach { event ->
            val isNumber = event.id != event.eventNumber
            val matchInfo = event.toMatchEntity(
                fullTime = TranslationsPrefService.sportTranslations.periodMain
            )
            // Same matchId rule as the row-group builder: the last event with id equal to
            // eventNumber wins, otherwise 0.
            if (!isNumber) {
                matchId = event.id
            }
            val entity: ArrayList<PellaDexItemEntity> = arrayListOf()
            event.stakeTypes.find { stakeType ->
                stakeType.id == stakeTypeID
            }?.let { stakeType ->
                stakeTypeName = stakeType.name

                stakeType.stakes?.sortedWith { o1, o2 ->
                    compareValues(o1.orderingId, o2.orderingId)
                }?.chunked(2)?.forEachIndexed { _, pairs ->
                    entity.add(
                        PellaDexItemEntity(
                            isArgumentAndOddType = true,
                            hasCashOut = stakeType.isCashOut,
                            stakeList = pairs.map { pair ->
                                pair.mapToStake(event)
                            }.sortedWith { ob1, ob2 ->
                                compareValues(ob1.stakeOrderingId, ob2.stakeOrderingId)
                            }
                        )
                    )
                }
            }
            // Events lacking the type are skipped, so periodList and the map keys stay in step.
            if (entity.isNotEmpty()) {
                matchList.add(matchInfo)
                pellaDexDetail[event.id] = entity
            }
        }
        if (pellaDexDetail.isNotEmpty()) {
            listOfStakeType.add(
                PellaDexDetailEntity(
                    stakeTypeName = stakeTypeName,
                    pellaDexItemEntity = pellaDexDetail,
                    stakeTypeId = stakeTypeID,
                    matchId = matchId,
                    periodList = matchList,
                    selectedMatchId = matchList.firstOrNull()?.id ?: matchId
                )
            )
        }
    }

    /**
     * Adds one entity per stake type of the player event. Each entity maps only this event's id
     * and has no period list. Stakes keep their response order in name-and-odd rows of 3, and
     * types without stakes add nothing.
     */
    private fun addStakesByEvent(
        response: ResponseData<PellaDexData>,
        listOfStakeType: MutableList<PellaDexDetailEntity>,
        event: PellaDexEvent
    ) {
        event.stakeTypes.forEach { stakeType ->
            val entity = stakeType.stakes?.chunked(3)?.map { stakeGroup ->
                PellaDexItemEntity(
                    isNameAndOddType = true,
                    hasCashOut = stakeType.isCashOut,
                    stakeList = stakeGroup.map { stake ->
                        stake.mapToStake(event)
                    },
                )
            }.orEmpty()
            val pellaDexDetail = linkedMapOf<Int, List<PellaDexItemEntity>>()
            if (entity.isNotEmpty()) {
                pellaDexDetail[event.id] = entity
            }
            if (pellaDexDetail.isNotEmpty()) {
                listOfStakeType.add(
                    PellaDexDetailEntity(
                        stakeTypeName = stakeType.name,
                        pellaDexItemEntity = pellaDexDetail,
                        stakeTypeId = stakeType.id,
                        matchId = event.id,
                        periodList = null,
                        selectedMatchId = event.id
                    )
                )
            }
        }
    }

    /**
     * Builds one entity whose rows all share a column layout taken from the longest stake list.
     * Example: the template has orders 1, 2, 3 and an event has stakes with orders 1 and 3. Its
     * row becomes [stake 1, placeholder named after template stake 2, stake 3].
     */
    private fun addBestStakeSets(
        response: ResponseData<PellaDexData>,
        listOfStakeType: MutableList<PellaDexDetailEntity>,
        stakeTypeID: Int
    ) {
        val pellaDexData = response.data
        val stakesList = pellaDexData?.events?.map { event ->
            val entity: List<PellaDexStake> = event.stakeTypes.find { stakeType ->
                stakeType.id == stakeTypeID
            }?.stakes.orEmpty()
            entity
        }
        // The longest stake list of all events defines the row layout
        val filteredStakes = stakesList?.maxByOrNull { it.size }?.sortedWith { s1, s2 ->
            compareValues(s1.order, s2.order)
        }

        var stakeTypeName = ""
        var matchId = 0
        val stakeItems: ArrayList<PellaDexItemEntity> = arrayListOf()
        pellaDexData?.events?.forEach { event ->
            val isNumber = event.id != event.eventNumber
            if (!isNumber) matchId = event.id
            // filter, not find, so a type listed twice in one event yields two rows.
            val events = event.stakeTypes.filter {
                it.id == stakeTypeID
            }

            val entity: ArrayList<PellaDexItemEntity> = arrayListOf()
            events.forEach { stakeType ->
                stakeTypeName = stakeType.name
                // If the type has no stakes, sorted is null and every column becomes a
                // placeholder, so the row is still added.
                val sorted =
                    stakeType.stakes?.map { it.mapToStake(event) }
                        ?.let { it.sortStakesByOrder() }
                // Missing stakes are filled with placeholder stakes (id -1)
                val alignedStakes = filteredStakes?.map { orderedStake ->
                    sorted?.find { it.order == orderedStake.order } ?: Stake().apply {
                        name = orderedStake.name
                        id = -1L
                    }
                }
                entity.add(
                    PellaDexItemEntity(
                        hasCashOut = stakeType.isCashOut,
                        itemName = if (isNumber) event.periodName.orEmpty()
                        else TranslationsPrefService.sportTranslations.periodMain,
                        stakeList = alignedStakes
                    )
                )
            }

            // Each event's rows are sorted on their own before appending, so rows stay in event
            // order overall.
            stakeItems.addAll(entity.sortOutcomes())
        }
        // All rows go under the single key matchId rather than one key per event. That key is 0
        // when no event has id equal to eventNumber.
        if (pellaDexData?.events.orEmpty().isNotEmpty()) {
            stakeItems.let {
                if (it.isNotEmpty())
                    listOfStakeType.add(
                        PellaDexDetailEntity(
                            stakeTypeName = stakeTypeName,
                            pellaDexItemEntity = mapOf(matchId to stakeItems),
                            stakeTypeId = stakeTypeID,
                            matchId = matchId,
                            selectedMatchId = matchId
                        )
                    )
            }
        }
    }

    /**
     * Makes one row per distinct argument in each event. Example: stakes with arguments 1.5, 2.5,
     * 1.5 give two rows, each labelled with its argument's text. Within a row the stakes are
     * ordered by sortStakesByOrder.
     */
    private fun addStakesByArgument(
        response: ResponseData<PellaDexData>,
        listOfStakeType: MutableList<PellaDexDetailEntity>,
        stakeTypeID: Int
    ) {
        val matchList = mutableListOf<PellaDexMatchEntity>()
        val pellaDexDetail = linkedMapOf<Int, List<PellaDexItemEntity>>()
        val pellaDexData = response.data
        var stakeTypeName = ""
        var matchId = 0
        pellaDexData?.events?.forEach { event ->
            val isNumber = event.id != event.eventNumber
            val matchInfo = event.toMatchEntity(
                fullTime = TranslationsPrefService.sportTranslations.periodMain
            )
            if (!isNumber) {
                matchId = event.id
            }
            val entity: List<PellaDexItemEntity> = event.stakeTypes.find { stakeType ->
                stakeType.id == stakeTypeID
            }?.let { stakeType ->
                stakeTypeName = stakeType.name
                val stakes = stakeType.stakes
                // groupBy keeps keys in the order they first appear. sortOutcomes then sets the
                // final row order.
                stakes?.groupBy { it.argument }?.map { keyX ->
                    PellaDexItemEntity(
                        itemName = keyX.key.toString(),
                        hasCashOut = stakeType.isCashOut,
                        stakeList = keyX.value.map { stake ->
                            stake.mapToStake(event)
                        }.let { stakeList -> stakeList.sortStakesByOrder() }
                    )
                }?.let { it.sortOutcomes() }
            }.orEmpty()
            // As in the other builders, only events that produced rows enter matchList and the
            // map.
            if (entity.isNotEmpty()) {
                matchList.add(matchInfo)
                pellaDexDetail[event.id] = entity
            }
        }
        if (pellaDexDetail.isNotEmpty()) {
            listOfStakeType.add(
                PellaDexDetailEntity(
                    stakeTypeName = stakeTypeName,
                    pellaDexItemEntity = pellaDexDetail,
                    stakeTypeId = stakeTypeID,
                    matchId = matchId,
                    selectedMatchId = matchList.firstOrNull()?.id ?: matchId,
                    periodList = matchList
                )
            )
        }
    }
}
