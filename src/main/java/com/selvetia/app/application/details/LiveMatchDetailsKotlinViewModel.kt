package com.selvetia.app.application.details

import util.collections.IndexedMap
import com.selvetia.app.model.rest.data.request.StakeFavoritePayload
import com.selvetia.app.model.rest.data.response.chat.OnlineChatLastMessageResponse
import com.selvetia.app.model.rest.data.response.chat.OnlineChatResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.promotions.PromotionData

class LiveMatchDetailsKotlinViewModel {

    private class FeedCollector(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val id: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Flows are cold, so nothing is requested until the collect call below; errors that
            // catchNetworkError does not handle still reach the caller's scope.
            val collectTypedOrNull = model.favoriteTeamsUseCase.loadBetItem(id)
                .catchNetworkError(::invokeTyped)
            // Collecting is what runs the request; every emitted Boolean is dropped.
            collectTypedOrNull.collect(NoOpBooleanCollector)
        }

        // Network errors are ignored.
        private suspend fun invokeTyped(typedCollector: FlowCollector<Boolean>, error: APIError) {
        }
    }

    private class FeedRefresher(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val id: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // As with FeedCollector, the request runs only when the flow is collected.
            val collectTypedOrNull = model.favoriteTeamsUseCase.deleteBet(id)
                .catchNetworkError(::invokeTyped)
            collectTypedOrNull.collect(NoOpBooleanEmitter)
        }

        // Network errors are ignored.
        private suspend fun invokeTyped(typedCollector: FlowCollector<Boolean>, error: APIError) {
        }
    }

    private class FavoriteStakeSaver(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val request: StakeFavoritePayload
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // No catch here, so a failure propagates to the exception handler installed in the
            // calling context.
            model.lorveBexService.addMarketFavorite(request)
        }
    }

    private class LastChatMessageLoader(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val chatType: String,
        private val language: String,
        private val timezone: String,
        private val onSuccess: (OnlineChatLastMessageResponse) -> Unit
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // If this call throws, onSuccess is never invoked; it runs only with a returned
            // message.
            val lastMessage = model.accountService.getOnlineChatLastMessage(chatType, language, timezone)
            onSuccess.invoke(lastMessage)
        }
    }

    private class OnlineChatLoader(
        private val model: LiveMatchDetailsKotlinViewModel,
        private val sportId: Int,
        private val count: Int,
        private val onSuccess: (OnlineChatResponse) -> Unit
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The third argument is passed as a fixed value on every call.
            val onlineChat = model.accountService.getOnlineChat(sportId, count, 3000061)
            onSuccess.invoke(onlineChat)
        }
    }

    private class StateCollector(
        private val model: LiveMatchDetailsKotlinViewModel
    ) {
        suspend fun invokeTyped(value: IndexedMap<*, *>) {
            model.detailsLiveData.value = value
        }
    }

    private class ListItemsUpdater(
        private val model: LiveMatchDetailsKotlinViewModel
    ) {
        // Refreshes the bet slip flag of every super promotion card.
        suspend fun invokeTyped(details: List<PromotionData>) {
            // The capacity is only a sizing hint; the list grows past 10 items as needed.
            val updatedList = ArrayList<PromotionData>(10)
            model.cardItemsState.value
                .forEach { item ->
                    var modelDetails = item
                    // Items of other types are added unchanged, so order and count match the
                    // current list.
                    if (item is PromotionData.TortaTraData) {
                        // Nested copies leave the current item untouched, so the old list stays
                        // intact until it is replaced.
                        modelDetails = item.copy(
                            garneBexCardEntity = item.garneBexCardEntity.copy(
                                isEventAdded = model.jalveDorManager.isEventInJalveDor(
                                    eventId = item.garneBexCardEntity.eventHomeTeam
                                )
                            )
                        )
                    }
                    updatedList.add(modelDetails)
                }
            // The whole list is swapped in one assignment, so observers see either the old list or
            // the complete new one.
            model.cardItemsState.value = updatedList
        }
    }

    /**
     * A single shared instance that discards every value, used only to drive collection.
     */
    private object NoOpBooleanCollector : FlowCollector<Boolean> {
        suspend fun emitBoolean(value: Boolean) {
        }

        override suspend fun emit(value: Boolean) = emitBoolean(value)
    }

    private object NoOpBooleanEmitter : FlowCollector<Boolean> {
        suspend fun emitBoolean(value: Boolean) {
        }

        override suspend fun emit(value: Boolean) = emitBoolean(value)
    }

    /**
     * Keyed by CoroutineExceptionHandler, so adding it to a context replaces any other handler
     * there. A null callback means the exception is only printed.
     */
    private class ThrowableCallbackHandler(
        private val onThrowable: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The stack trace is printed before the callback, so it is logged even if the callback
         * throws.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onThrowable?.invoke(exception)
        }
    }

    private class ExceptionCallbackHandler(
        private val onException: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onException?.invoke(exception)
        }
    }

    private class ErrorCallbackHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class SaveErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class LoadErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class RequestErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

}
