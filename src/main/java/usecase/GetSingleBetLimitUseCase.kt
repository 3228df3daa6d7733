package usecase

/** The player's single-bet limit. */
interface GetSingleBetLimitUseCase
