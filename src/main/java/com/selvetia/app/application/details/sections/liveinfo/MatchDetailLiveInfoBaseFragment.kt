/*
 * Abstract base for live-info fragments that holds the live and last stream URLs, the current
 * match and two listeners. When a subclass loads a LiveInfoCustomView, it passes the PiP close
 * listener, a URL and the match. On destroy, the URLs and the PiP listener are cleared before the
 * base teardown runs.
 */
package com.selvetia.app.application.details.sections.liveinfo

import android.util.Log
import androidx.databinding.ViewDataBinding
import com.selvetia.app.application.details.LiveMatchEventListener
import com.selvetia.app.model.websocket.data.response.Match
import app.fragments.BaseLiveFragment

abstract class MatchDetailLiveInfoBaseFragment<T : ViewDataBinding> : BaseLiveFragment<T>() {
    @JvmField
    protected var lastUrl: String? = null

    @JvmField
    protected var liveUrl: String? = null

    @JvmField
    protected var match: Match? = null

    protected var pipClickListener: OnLiveInfoCloseListener? = null

    var pagerParamsChangeListener: LiveMatchEventListener? = null


    /**
     * Passes pipClickListener and match as they are at call time, so set them first; null values
     * are passed through as they are.
     */
    protected fun loadLiveInfoView(liveInfoCustomView: LiveInfoCustomView, url: String?) {
        liveInfoCustomView.loadContent(pipClickListener, url, match)
    }

    fun attachPagerParamsChangeListener(pagerParamsChangeListener: LiveMatchEventListener?) {
        this.pagerParamsChangeListener = pagerParamsChangeListener

    }

    open fun setLiveUrl(url: String?) {

        Log.d("Log", "MatchDetailLiveInfoBaseFragment = $url")
        liveUrl = url
    }


    /**
     * Only the two URLs and pipClickListener are cleared; match and pagerParamsChangeListener keep
     * their values.
     */
    override fun onDestroy() {
        liveUrl = null
        lastUrl = null
        pipClickListener = null
        super.onDestroy()
    }
}
