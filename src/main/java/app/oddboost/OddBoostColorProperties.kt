package app.oddboost

/** The colours a UI template gives boosted odds (UITemplate*'s oddBoostColorProperties). */
class OddBoostColorProperties
