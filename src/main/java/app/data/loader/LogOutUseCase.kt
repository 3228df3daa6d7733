package app.data.loader

import app.session2.LogOutRepository

class LogOutUseCase(
    private val logOutRepository: LogOutRepository
) : SuspendLoader {

    /**
     * Failures from the repository propagate to the caller unchanged.
     */
    override suspend fun load() {
        logOutRepository.logOut()
    }
}
