package com.selvetia.app.application.home.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.data.connectivity.ConnectedCompat

/**
 * Whether the app can work: the device has an internet connection. Each activity refreshes it
 * when it resumes and shows a loading dialog while it is false.
 */
class GeneralActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val readyState = MutableLiveData(true)

    fun getReadyState(): LiveData<Boolean> = readyState

    fun refreshState() {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        readyState.value = ConnectedCompat.isConnected(connectivityManager)
    }
}
