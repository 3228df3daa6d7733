/*
 * Groups chooser lists and document validation rules into one settings value; each list defaults
 * to null, so an unset list stays distinct from an empty one.
 */
package app.form

import app.settings.model.ChooserItemEntity as RegEntity

data class ProjectSettingsEntity(
    val genders: List<RegEntity>? = null,
    val persons: List<RegEntity>? = null,
    val countries: List<RegEntity>? = null,
    val peps: List<RegEntity>? = null,
    val documents: List<RegEntity>? = null,
    val nationalities: List<RegEntity>? = null,
    val documentsValidationByNationality : Map<String, List<SpecificDocValidation>>? = null,
    val isRealTimeCheckEnabled: Boolean = false
) {
    /**
     * Both fields are nullable, so a rule may lack a regex or a message.
     */
    data class SpecificDocValidation(
        val regex: String?,
        val errorMessage: String?
    )
}
