/*
 * Builds a live-stream URL for a match from the configured live TV base URL and the origin host,
 * with no size parameters. The URL is published through LiveData that callers can only observe.
 */
package com.selvetia.app.application.details.sections.livetv.customlivetv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.response.matches.LiveStreamUrlResponse
import com.selvetia.app.utils.AppSettings

open class CustomLiveTvViewModel : BaseViewModel() {

    private val liveStreamResponse = MutableLiveData<LiveStreamUrlResponse>()

    fun requestCustomLiveStream(matchId: Int, noAuth: Boolean) {
        val originUrl = AppSessionState.generalConfig?.urls?.originSport.orEmpty()
        // Host of the origin without scheme, used as the referer host name
        val originUrlModified = originUrl.replace("https://", "", true)
            .let { if (it.startsWith("/")) it.drop(1) else it }

        val response = AppSettings.getLiveTvUrl2() +
                "/$matchId?pId=00000000-0000-0000-0000-000000000000" +
                "&refererHostNames=$originUrlModified"

        // Posted from any thread; if several values are posted before dispatch, only the last one
        // reaches observers.
        liveStreamResponse.postValue(LiveStreamUrlResponse().apply {
            url = response
        })
    }

    /**
     * Returns the field as read-only LiveData, so callers can observe it but cannot post to it.
     */
    fun getLiveStreamResponse(): LiveData<LiveStreamUrlResponse> {
        return liveStreamResponse
    }
}
