/*
 * Keeps the main and jackpot websockets connected and loads settings whenever the main socket
 * opens. When the main socket opens, it requests settings, posts true to betsUpdates and stops the
 * reconnect timer. When it fails, it posts false, disconnects and starts a 5-second timer that
 * calls ensureMainSocketConnected until a later open stops it. The jackpot socket uses a 20-second
 * timer, restarted only on SSLException failures while the connection reports isFailure. A timer
 * field is null when no timer is running, so the start methods never stack a second timer.
 */
package com.selvetia.app.managers

import com.selvetia.app.model.websocket.data.payload.SettingsPayLoad
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.utils.AppLogger
import com.selvetia.app.utils.AppUrls
import com.selvetia.data.configs.Config
import com.fasterxml.jackson.core.type.TypeReference
import app.wiring.ConstantFlags
import okhttp3.Response
import okhttp3.WebSocket
import app.websocket.ApiResponse
import app.websocket.ConnectionListener
import app.websocket.JackpotConnection
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient
import java.util.Timer
import java.util.TimerTask
import javax.net.ssl.SSLException

class DataLoadManager(private val listener: OnSettingsLoadedListener?) {

    private var jackpotTimer: Timer? = null
    private var reconnectTimer: Timer? = null

    fun ensureMainSocketConnected() {
        // Connects only when cachedFlag is off, general config is loaded and the client is not
        // already connecting or connected, so repeated timer ticks do not open parallel
        // connections.
        if (!ConstantFlags.cachedFlag && AppSessionState.generalConfig != null && !WebSocketClient.getInstance().isConnectingOrConnected) {
            connectMainSocket(AppUrls.webSocketUrl)
        }
    }

    fun checkJackpotConnection() {
        // Same guard for the jackpot socket, also gated on Config.isJackPotEnabled.
        if (Config.isJackPotEnabled && !JackpotConnection.getInstance().isConnectingOrConnected) {
            connectJackpotSocket(AppUrls.jackpotUrl)
        }
    }

    fun loadSettings() {
        requestSettings(AppPreferences.languageId,
            object : ResponseCallback {
                override fun onResponse(result: ApiResponse?) {
                    // With a null listener, market groups are not loaded either, even when the
                    // reply has a body.
                    if (result?.hasBody() == true && listener != null) {
                        listener.onSettingsLoaded()
                        SocketDataManager.getInstance().loadMarketGroups()
                    }
                }

                override fun onFailure(error: Throwable) {
                    // Failures are only printed; no retry is scheduled here.
                    error.printStackTrace()
                }
            }
        )
    }

    private fun connectMainSocket(url: String) {
        attachConnectionListener(url, object : ConnectionListener {
            override fun onOpen(webSocket: WebSocket, response: Response?) {
                // Runs on every open, so each reconnect reloads settings.
                loadSettings()
                AppLogger.info("## Connected to socket successfully!!")
                UiStateManager.getInstance().betsUpdates.postValue(true)
                // Ends the reconnect loop started in onFailure below.
                stopReconnectTimer()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable?, response: Response?) {
                UiStateManager.getInstance().betsUpdates.postValue(false)
                SocketDataManager.getInstance().disconnectSocket()
                startReconnectTimer()
            }
        })
    }

    private fun connectJackpotSocket(url: String) {
        attachJackpotConnectionListener(url, object : ConnectionListener {
            override fun onOpen(webSocket: WebSocket, response: Response?) {
                AppLogger.info("## Connected to jackpot socket successfully!!")
                stopJackpotTimer()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable?, response: Response?) {
                // Any other jackpot failure schedules no retry.
                if (t is SSLException && JackpotConnection.getInstance().isFailure) {
                    // Stopping first makes startJackpotTimer, which does nothing while a timer
                    // exists, create a fresh one with a full initial delay.
                    stopJackpotTimer()
                    SocketDataManager.getInstance().disconnectJackpotSocket()
                    startJackpotTimer()
                }
            }
        })
    }

    private fun attachConnectionListener(url: String, listener: ConnectionListener?) {
        WebSocketClient.getInstance().connect(url)
            .setOnConnectionListener(listener)
    }

    private fun attachJackpotConnectionListener(url: String, listener: ConnectionListener?) {
        JackpotConnection.getInstance().connect(url)
            .setOnConnectionListener(listener)
    }

    private fun requestSettings(languageId: Int, callback: ResponseCallback?) {
        // The values are sent by position, so their order is part of the request.
        val settingsArray = arrayListOf<Any?>(
            MOBILE_APP_BUILD_ID,
            languageId,
            1,
            AppSessionState.countryCode
        )
        val load = SettingsPayLoad(
            ROOT_ID,
            MESSAGE_TYPE,
            settingsArray
        )
        WebSocketClient.getInstance()
            .send(
                load,
                object : TypeReference<ResponseModel<Any?>?>() {},
                callback
            )
    }

    /**
     * The first check runs after 20000 ms and then every 20000 ms; unlike the reconnect timer,
     * there is no immediate check.
     */
    private fun startJackpotTimer() {
        if (jackpotTimer == null) {
            jackpotTimer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        checkJackpotConnection()
                    }
                }, 20000, 20000)
            }
        }
    }

    private fun startReconnectTimer() {
        if (reconnectTimer == null) {
            // Checks once right away, so a reconnect starts without waiting for the first 5000 ms
            // tick.
            ensureMainSocketConnected()
            val task = object : TimerTask() {
                override fun run() {
                    ensureMainSocketConnected()
                }
            }
            reconnectTimer = Timer()
            try {
                // java.util.Timer throws IllegalStateException when the timer or task is already
                // cancelled or scheduled; it is only printed here.
                reconnectTimer?.scheduleAtFixedRate(task, 5000, 5000)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A cancelled Timer cannot be reused, so the field is cleared to let the next start build a
     * new one; calling this when no timer runs does nothing.
     */
    fun stopJackpotTimer() {
        jackpotTimer?.let {
            it.cancel()
            jackpotTimer = null
        }
    }

    /**
     * Same rule as stopJackpotTimer; called from onOpen to end reconnect attempts.
     */
    fun stopReconnectTimer() {
        reconnectTimer?.let {
            it.cancel()
            reconnectTimer = null
        }
    }

    /**
     * Implemented by the owner passed to the constructor; it is called only after a settings reply
     * that has a body.
     */
    interface OnSettingsLoadedListener {
        fun onSettingsLoaded()
    }

    /**
     * Values for the settings request built in requestSettings.
     */
    companion object {
        private const val MOBILE_APP_BUILD_ID = "00000000-0000-0000-0000-000000000000"
        private const val ROOT_ID = 10000
        private const val MESSAGE_TYPE = 100
    }
}
