package di

import androidx.lifecycle.MutableLiveData
import com.telbelia.sportapi.data.response.sport.JackpotResponse

/**
 * App-wide shared state that is not tied to a screen: the sport jackpots whose amounts the jackpot
 * socket keeps up to date.
 */
object AppComponent {

    private val jackpots = MutableLiveData<List<JackpotResponse>>()

    fun instance(): AppComponent = this

    fun jackpotUpdates(): MutableLiveData<List<JackpotResponse>> = jackpots
}
