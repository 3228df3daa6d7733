package app.icons5

/**
 * The set that the app's vector icons hang off as extension properties (IconSet.Sport,
 * IconSet.Viber, ...).
 */
object IconSet
