package usecases

/** The player's single-bet limit. */
interface GetSingleBetLimitUseCase
