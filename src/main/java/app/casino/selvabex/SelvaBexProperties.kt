package app.casino.selvabex

/** What a UI template sets for its top winners (UITemplate*'s selvaBexProperties). */
interface SelvaBexProperties

/** The default template's top winners settings. */
class DefaultSelvaBexProperties : SelvaBexProperties
