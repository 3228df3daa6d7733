/*
 * Holds a self-assessment result: an id, a numeric score and result text.
 */
package data.selfassessment

data class SelfAssessmentResultEntity(
    val id: Long,
    val score: Int,
    val result: String,
)
