package depositlimit

/** Which bottom sheet the deposit-limit editor shows: the amount chooser or the password prompt. */
enum class SheetType { LIMIT, PASSWORD }
