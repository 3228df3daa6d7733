/*
 * Sends mega bet owner commands over the shared WEB_SOCKET_INSTANCE. Each request carries a
 * command name and a MessagePack encoding of the order number, and the request itself is
 * MessagePack-encoded and sent as one binary frame. The accept, cancel and unsubscribe requests
 * also carry the socket's current user token; subscribe does not. Sends go through getWebSocket(),
 * so nothing is sent while it returns null, which makes connectWebSocket the call to make first.
 */
package com.selvetia.app.application.betslipnew.managers

import android.util.Log
import com.selvetia.data.configs.Config
import com.selvetia.websocket.megabet.MegaBetMainWsRequest
import com.selvetia.websocket.megabet.MegaBetMainWsRequestWitToken
import com.selvetia.websocket.megabet.MegaBetMainWsResponse
import com.selvetia.websocket.megabet.MegaBetWSCommandRequest
import com.selvetia.websocket.megabet.MegaBetWebSocketController.Companion.WEB_SOCKET_INSTANCE
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.WebSocket
import okio.ByteString
import org.msgpack.jackson.dataformat.MessagePackFactory

object MegaBetOwnerBetSender {

    /**
     * Passes each socket response unchanged to the caller's handler.
     */
    private fun forwardResponse(
        onMessage: (MegaBetMainWsResponse) -> Unit,
        response: MegaBetMainWsResponse
    ) {
        onMessage(response)
    }
    /**
     * A new mapper encodes the bare number; if encoding fails, the request is built with a null
     * payload.
     */
    private fun serializeOrderNumber(orderNumber: Long): ByteArray? {
        return ObjectMapper(MessagePackFactory())
            .let { objectMapper ->
                try {
                    objectMapper.writeValueAsBytes(orderNumber)
                } catch (e: JsonProcessingException) {
                    e.printStackTrace()
                    null
                }
            }
    }
    fun connectWebSocket(
        token: String,
        onMessage: (MegaBetMainWsResponse) -> Unit
    ) {
        // Without a configured socket URL nothing connects, and onMessage is never called.
        if (Config.megaBetSocketUrl.isEmpty()) return
        WEB_SOCKET_INSTANCE.connect(
            Config.megaBetSocketUrl,
            3000061,
            token,
            { forwardResponse(onMessage, it) }
        )
    }
    /**
     * The token is read from the socket instance each time a request is built.
     */
    fun sendOfferAccepted(orderNumber: Long) {
        MegaBetMainWsRequestWitToken(
            MegaBetWSCommandRequest.UnlimitBetOfferAcceptedByOwner.command,
            WEB_SOCKET_INSTANCE.userTokaaen,
            serializeOrderNumber(orderNumber)
        ).let { request ->
            try {
                // If encoding fails there is nothing to send, but the log line below is still
                // written.
                ObjectMapper(MessagePackFactory()).writeValueAsBytes(request)
            } catch (e: JsonProcessingException) {
                e.printStackTrace()
                null
            }?.let { ByteString.of(*it) }?.let { WEB_SOCKET_INSTANCE.getWebSocket()?.send(it) }
            Log.d("MEGABET_LOG", "sendSocketMessage    ${MegaBetWSCommandRequest.UnlimitBetOfferAcceptedByOwner.command}    orderNumber $orderNumber")
        }
    }
    fun sendOfferCancelled(orderNumber: Long) {
        MegaBetMainWsRequestWitToken(
            MegaBetWSCommandRequest.UnlimitBetCancelledByOwner.command,
            WEB_SOCKET_INSTANCE.userTokaaen,
            serializeOrderNumber(orderNumber)
        ).let { request ->
            try {
                // As in sendOfferAccepted, a failed encoding sends nothing and the log still runs.
                ObjectMapper(MessagePackFactory()).writeValueAsBytes(request)
            } catch (e: JsonProcessingException) {
                e.printStackTrace()
                null
            }?.let { ByteString.of(*it) }?.let { WEB_SOCKET_INSTANCE.getWebSocket()?.send(it) }
            Log.d("MEGABET_LOG", "sendSocketMessage    ${MegaBetWSCommandRequest.UnlimitBetCancelledByOwner.command}    orderNumber $orderNumber")
        }
    }

    fun subscribeOwnerBets(orderNumber: Long) {
        // The only request here that is built without the user token.
        MegaBetMainWsRequest(
            MegaBetWSCommandRequest.UnlimitBetOwnerSubscribe.command,
            serializeOrderNumber(orderNumber)
        ).let { request ->
            try {
                // A failed encoding sends nothing; the log line is written either way.
                ObjectMapper(MessagePackFactory()).writeValueAsBytes(request)
            } catch (e: JsonProcessingException) {
                e.printStackTrace()
                null
            }?.let { ByteString.of(*it) }?.let { WEB_SOCKET_INSTANCE.getWebSocket()?.send(it) }
            Log.d("MEGABET_LOG", "sendSocketMessage    ${MegaBetWSCommandRequest.UnlimitBetOwnerSubscribe.command}    orderNumber $orderNumber")
        }
    }

    fun unsubscribeOwnerBets(orderNumber: Long) {
        // Built with the token, unlike the matching subscribe request.
        MegaBetMainWsRequestWitToken(
            MegaBetWSCommandRequest.UnlimitBetOwnerUnsubscribe.command,
            WEB_SOCKET_INSTANCE.userTokaaen,
            serializeOrderNumber(orderNumber)
        ).let { request ->
            try {
                ObjectMapper(MessagePackFactory()).writeValueAsBytes(request)
            } catch (e: JsonProcessingException) {
                e.printStackTrace()
                null
            }?.let { ByteString.of(*it) }?.let { WEB_SOCKET_INSTANCE.getWebSocket()?.send(it) }
            Log.d("MEGABET_LOG", "sendSocketMessage    ${MegaBetWSCommandRequest.UnlimitBetOwnerUnsubscribe.command}    orderNumber $orderNumber")
        }
    }
}
