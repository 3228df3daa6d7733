package we

/** Holds the live match the sport screens last navigated to, or null once it is cleared. */
class LiveMatchDataManager private constructor() {
    private var navigated: Any? = null

    fun setNavigated(value: Any?) {
        navigated = value
    }

    companion object {
        private val instance = LiveMatchDataManager()

        @JvmStatic
        fun getInstance(): LiveMatchDataManager = instance
    }
}
