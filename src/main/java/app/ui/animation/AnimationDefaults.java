/*
 * Builds one shimmer theme when the class loads and exposes it through a static composition local
 * whose default factory returns that theme. The theme combines an infinitely restarting linear
 * tween, the default blend mode, three gradient colors with matching stops, and a width from
 * DpConverter.toDp(400). getDefaultAnimation returns the local itself, not the theme.
 */
package app.ui.animation;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unit.DpConverter;

import graphics.BlendModes;
import graphics.CardColor;

import animation.AnimationSpecs;
import animation.Easings;
import animation.RepeatStyle;
import animation.RepeatableSpec;

import runtime.CompositionLocals;
import runtime.ProvidableLocal;

public abstract class AnimationDefaults {

    private static final ShimmerTheme defaultTheme;
    private static final ProvidableLocal localTheme;

    static {


        // Linear tween built from 800 and 1500, repeated forever with RepeatStyle.Restart.
        RepeatableSpec animation = AnimationSpecs.infiniteRepeatable(
                AnimationSpecs.tween(800, 1500, Easings.linear()),
                RepeatStyle.Restart,
                0L,
                4,
                null
        );

        int blendMode = BlendModes.Companion.defaultMode();
        // Three copies of the default CardColor, with first copy argument 0.25, 1.0 and 0.25, so
        // the middle color differs from the two matching ends.
        List<CardColor> gradientColors = CollectionsKt.q(
                new CardColor[]{
                        CardColor.box(CardColor.copy(CardColor.Companion.getDefault(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null)),
                        CardColor.box(CardColor.copy(CardColor.Companion.getDefault(), 1.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                        CardColor.box(CardColor.copy(CardColor.Companion.getDefault(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null))
                }
        );
        // These stops pair one-to-one with the three colors above: 0.0, 0.5 and 1.0.
        List<Float> gradientStops = CollectionsKt.q(
                new Float[]{0.0f, 0.5f, 1.0f}
        );

        float gradientWidth = DpConverter.toDp(400);
        defaultTheme = new ShimmerTheme(animation, blendMode, 15f, gradientColors, gradientStops, gradientWidth, null);
        // The lambda supplies the theme built above as the local's default value.
        localTheme = CompositionLocals.staticLocalOf(() -> defaultTheme);
    }

    public static final ProvidableLocal getDefaultAnimation() {
        return localTheme;
    }
}
