package account

import app.identity.session.SessionApi
import app.security.SessionsItem
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class SecurityQuestionsProvider(private val securityRepository: SessionApi) :
    StringArrayFlowSource {

    /**
     * A missing history is emitted as an empty list.
     */
    override fun readInput() = flow {
        emit(
            securityRepository.fetchSessionToken().orEmpty()
        )
    }

    /**
     * sendSessionKeys runs when this function is called, not when the returned flow is collected.
     */
    override suspend fun removeSessions(sessionIds: Array<String>) =
        flowOf(securityRepository.sendSessionKeys(sessionIds))

    // Emits this device's session separately from the others, latest login first
    override fun loadSessions() = flow {
        securityRepository.closeSession()?.let {
            val currentSession =
                it.find { session -> session.deviceKey == sharedPrefs.uniqueId }
            if (currentSession != null) {
                emit(SessionsItem(
                    currentSession,
                    it.filter { session -> session.deviceKey != sharedPrefs.uniqueId }
                        .sortedWith { o1, o2 -> compareValues(o2.lastLoginDate, o1.lastLoginDate) }
                ))
            } else {
                // No session matches this device, so every session goes in the list.
                emit(SessionsItem(null, it.sortedWith { o1, o2 ->
                    compareValues(
                        o2.lastLoginDate,
                        o1.lastLoginDate
                    )
                }))
            }
        } ?: emit(SessionsItem(null, emptyList()))
    }

    /**
     * Must be assigned before loadSessions finds sessions, or reading it throws.
     */
    lateinit var sharedPrefs: SharedPrefs
}
