package account

import app.form.ProjectSettingsEntity
import kotlinx.coroutines.flow.Flow

/** The profile settings' choices (genders, countries, documents, ...) as chooser items; nothing when none came. */
interface ProjectSettingsFlowSource {
    operator fun invoke(): Flow<ProjectSettingsEntity>
}
