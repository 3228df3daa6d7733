/*
 * Holds one complaint's category, id, creation date, description and reply option.
 */
package complaints.model

data class ComplaintEntity(
    val category: String,
    val complaintId: Int,
    val createdDate: String,
    val description: String,
    val replyReceivingOption: String,
)
