/*
 * Builds a live-stream URL for a match from the configured live TV base URL, the origin host and
 * the requested player size. The result is published through LiveData, and the observers of the
 * destroyed owner are removed.
 */
package com.selvetia.app.application.details.sections.livetv

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.response.matches.LiveStreamUrlResponse
import com.selvetia.app.utils.AppSettings

open class LiveTvViewModel : BaseViewModel() {

    private val liveStreamResponse = MutableLiveData<LiveStreamUrlResponse>()

    /**
     * Drops observers registered with this owner after the base teardown has run.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        liveStreamResponse.removeObservers(owner)
    }

    fun requestLiveStream(matchId: Int, width: Int, height: Int) {
        // If the config or its URL is missing, orEmpty gives an empty string, so refererHostNames
        // is sent with no value.
        val originUrl = AppSessionState.generalConfig?.urls?.originSport.orEmpty()
        // Host of the origin without scheme, used as the referer host name
        val originUrlModified = originUrl.replace("https://", "", true)
            .let { if (it.startsWith("/")) it.drop(1) else it }

        // Width and height are appended as given, with no range check.
        val response = AppSettings.getLiveTvUrl2() +
                "/$matchId?pId=00000000-0000-0000-0000-000000000000" +
                "&refererHostNames=$originUrlModified" +
                "&width=$width" +
                "&height=$height"

        // postValue lets this be called from any thread; delivery happens later on the main
        // thread, and only the last of several quick posts reaches observers.
        liveStreamResponse.postValue(LiveStreamUrlResponse().apply {
            url = response
        })
    }

    /**
     * Returns the mutable instance itself, so callers can post to it as well as observe it.
     */
    fun getLiveStreamResponse(): MutableLiveData<LiveStreamUrlResponse> {
        return liveStreamResponse
    }
}
