/*
 * Maps stake type names to numeric market type ids and tells whether an id belongs to a
 * correct-score market.
 */
package com.selvetia.app.model.enums

/**
 * Several ids repeat: HandicapCorners, TotalYellowCard and TotalFouls all carry 2720, so looking
 * an entry up by type cannot tell them apart.
 */
enum class StakeTypeEnum(val type: Int) {
    Result(1),
    ResultCorners(1722),
    DoubleChance(37),
    BothTeamsToScore(26),
    Handicap(2),
    HandicapCorners(2720),
    Total(3),
    TotalTeam1(69),
    TotalTeam2(75),
    TotalCorners(3078),
    TotalCornersTeam1(69294),
    TotalCornersTeam2(75295),
    TotalYellowCard(2720),
    TotalOffsides(3708),
    TotalFouls(2720),
    FIRST_QUARTER_HANDICAP(341),
    SECOND_QUARTER_HANDICAP(342),
    CorrectScore(682),
    CorrectScoreMain(5),
    CorrectScoreTennis1half(366),
    CorrectScoreTennis2half(367),
    CorrectScoreBasketball(412565),
    CorrectScoreBasketball1Team(412561),
    CorrectScoreBasketball2Team(5701192),
    CorrectScoreBasketball3Team(5686908),
    CorrectScoreBasketball4Team(5686039),
    CorrectScoreBasketball5Team(5700226),
    CorrectScoreBasketball6Team(414843),
    CorrectScoreBasketball7Team(412621);

    companion object {
        /**
         * Checks the twelve correct-score ids one by one; null returns false, and any other id,
         * such as Result's 1, also returns false.
         */
        fun isCorrectScore(type: Int?): Boolean {
            // A new correct-score entry must also be added to this list, because the list is not
            // derived from the enum.
            return type != null && (type == CorrectScore.type
                    || type == CorrectScoreTennis1half.type
                    || type == CorrectScoreTennis2half.type
                    || type == CorrectScoreMain.type
                    || type == CorrectScoreBasketball.type
                    || type == CorrectScoreBasketball1Team.type
                    || type == CorrectScoreBasketball2Team.type
                    || type == CorrectScoreBasketball3Team.type
                    || type == CorrectScoreBasketball4Team.type
                    || type == CorrectScoreBasketball5Team.type
                    || type == CorrectScoreBasketball6Team.type
                    || type == CorrectScoreBasketball7Team.type)
        }
    }

}
