/*
 * Holds an installation id and auth token with value equality: instances match when both fields
 * are equal, nulls included, and hashCode combines the same fields, counting null as 0.
 */
package app.firebase

public class InstallationId(
    public val fid: String?,
    public val authToken: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
