package app.pelrenix

import api2.ProjectSettingsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.GetNsepUrlUseCase

class ServiceFetchUseCase(private val service: ProjectSettingsApi) : GetNsepUrlUseCase {
    /**
     * An unsuccessful or empty response emits nothing here, not an exception.
     */
    override fun invoke(): Flow<String> = flow { service.getNsep().body()?.let { emit(it) } }
}
