package app.tooltip;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * Holds the two cached Function2 values that ToolTipBalloon reads through the getters below.
 */
public final class ToolTipBalloonSingletons {

    public static final ToolTipBalloonSingletons INSTANCE = new ToolTipBalloonSingletons();

    // Cached composable lambdas used by ToolTipBalloon
    public static Function2 balloonFirst = ComposableLambdaKt.composableLambdaInstance(
            2013076195,
            false,
            BalloonFirstContent.INSTANCE
    );

    /**
     * The number passed here must match the id that BalloonSecondContent passes to ComposerKt.traceEventStart.
     */
    public static Function2 balloonSecond = ComposableLambdaKt.composableLambdaInstance(
            2022461698,
            false,
            BalloonSecondContent.INSTANCE
    );

    public final Function2 getBalloonFirst() {
        return balloonFirst;
    }

    public final Function2 getBalloonSecond() {
        return balloonSecond;
    }
}
