package di

import androidx.lifecycle.MutableLiveData
import com.telbelia.sportapi.data.response.sport.JackpotResponse
import jackpot.JackpotStore

/**
 * App-wide shared state that is not tied to a screen: the sport jackpots whose amounts the jackpot
 * socket keeps up to date, the same list that JackpotStore holds for the screens that show it.
 */
object AppComponent {

    fun instance(): AppComponent = this

    fun jackpotUpdates(): MutableLiveData<List<JackpotResponse>?> = JackpotStore.getInstance().jackpots
}
