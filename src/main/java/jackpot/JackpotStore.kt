package jackpot

import androidx.lifecycle.MutableLiveData
import com.telbelia.sportapi.data.response.sport.JackpotResponse

/**
 * The sport jackpots last loaded, shared by the screens that show them and by the jackpot socket's
 * listeners, which match wins against them and write the live amounts into them.
 */
class JackpotStore private constructor() {

    val jackpots = MutableLiveData<List<JackpotResponse>?>()

    companion object {
        private val instance = JackpotStore()

        @JvmStatic
        fun getInstance(): JackpotStore = instance
    }
}
