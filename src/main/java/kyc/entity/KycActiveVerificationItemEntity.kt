/*
 * Holds one verification item's id, type, option and nullable status with value equality. All four
 * fields are private, so outside code can only compare, hash or print the item.
 */
package kyc.entity

class KycActiveVerificationItemEntity(
    private val id: Long,
    private val type: Int,
    private val option: Int,
    private val status: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycActiveVerificationItemEntity) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (option != other.option) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + option.hashCode()
        // A null status hashes as 0, which agrees with equals treating two null statuses as equal.
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KycActiveVerificationItemEntity(id=$id, type=$type, option=$option, status=$status)"
    }
}
