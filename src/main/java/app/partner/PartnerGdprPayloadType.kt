package app.partner

/**
 * Which GDPR settings the partner request asks for: those shown on the registration form, or
 * those of the player's settings page.
 */
enum class PartnerGdprPayloadType(val value: Int) {
    Registration(1),
    Settings(2),
}
