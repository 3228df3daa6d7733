/*
 * Keeps one composable lambda that draws the bonus reward row, created once; the getter returns
 * that same instance on every call.
 */
package app.bonus.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object GalveTraComposables {

    private val galveTraLambda: @Composable RowScope.() -> Unit = { with(BonusRewardLambda) { drawBonusReward() } }

    fun getGalveTraLambda(): @Composable RowScope.() -> Unit = galveTraLambda

}
