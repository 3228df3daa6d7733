package account

import app.identity.session.SessionApi
import app.security.SessionsItem
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class SecurityQuestionsProvider(private val securityRepository: SessionApi) :
    StringArrayFlowSource {

    /**
     * A null token is emitted as an empty string.
     */
    override fun observeQuestions() = flow {
        emit(
            securityRepository.fetchSessionToken().orEmpty()
        )
    }

    /**
     * sendSessionKeys runs when this function is called, not when the returned flow is collected.
     */
    override suspend fun validateAnswers(answers: Array<String>) =
        flowOf(securityRepository.sendSessionKeys(answers))

    // Emits this device's session separately from the others, latest login first
    override fun observeOtherQuestions() = flow {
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
     * Must be assigned before observeOtherQuestions finds sessions, or reading it throws.
     */
    lateinit var sharedPrefs: SharedPrefs
}
