package app.pelrenix

import api2.ProjectSettingsApi

class ServiceFetchUseCase(private val service: ProjectSettingsApi) : SupportContent {
    /**
     * An unsuccessful or empty response gives null here, not an exception.
     */
    override suspend fun fetch() = service.getNsep().body()
}
