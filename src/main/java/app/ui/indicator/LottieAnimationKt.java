package app.ui.indicator;

import androidx.compose.ui.Modifier;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;

import graphics.CardColor;

import graphicscompat.BlendModeType;
import graphicscompat.ColorFilterFactory;

import kotlin.jvm.functions.Function0;

import lottiecompose.AnimateCompositionKt;
import lottiecompose.AnimationState;
import lottiecompose.CompositionRemember;
import lottiecompose.CompositionResult;
import lottiecompose.CompositionSpec;
import lottiecompose.DynamicProperties;
import lottiecompose.DynamicPropertiesKt;
import lottiecompose.DynamicProperty;
import lottiecompose.LottieComposables;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class LottieAnimationKt {

    /**
     * Plays a raw Lottie resource tinted with one color; defaults are no modifier, looping,
     * playing, and the CardColor default tint.
     */
    public static final void LottieAnim(int rawRes, Modifier modifier, boolean loop, boolean isPlaying, long tint, Composer composer, int changedFlags, int defaultFlags) {
        // Must be matched by the endReplaceGroup at the end; a return in between would leave the
        // composer's groups unbalanced.
        composer.startReplaceGroup(1976801590);
        // Bits of defaultFlags mark parameters left at their default values.
        Modifier resolvedModifier = (defaultFlags & 2) != 0 ? Modifier.Companion : modifier;
        boolean resolvedLoop = (defaultFlags & 4) != 0 ? true : loop;
        boolean resolvedPlaying = (defaultFlags & 8) != 0 ? true : isPlaying;
        long resolvedTint = (defaultFlags & 16) != 0 ? CardColor.Companion.getDefault() : tint;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1976801590, changedFlags, -1, "com.selvetia.app.ui.components.lottie.LottieAnim (LottieAnimation.kt:34)");
        }
        CompositionResult compositionResult = CompositionRemember.rememberComposition(CompositionSpec.RawRes.box(CompositionSpec.RawRes.create(rawRes)), null, null, null, null, null, composer, 0, 62);
        // Looping means Integer.MAX_VALUE iterations, which never ends in practice; otherwise the
        // animation plays once.
        int iterations = resolvedLoop ? Integer.MAX_VALUE : 1;
        // The "**" key path matches every layer, so SRC_ATOP recolors the whole animation with the
        // tint.
        DynamicProperties dynamicProperties = DynamicPropertiesKt.rememberDynamicProperties(new DynamicProperty[]{DynamicPropertiesKt.rememberDynamicProperty(LottieProperty.COLOR_FILTER, ColorFilterFactory.create(CardColor.toArgb(resolvedTint), BlendModeType.SRC_ATOP), new String[]{"**"}, composer, 6)}, composer, DynamicProperty.stable);
        AnimationState animationState = AnimateCompositionKt.animateCompositionAsState(getComposition(compositionResult), resolvedPlaying, true, false, null, 0.0f, iterations, null, false, false, composer, ((changedFlags >> 6) & 112) | 384, 952);
        LottieComposition composition = getComposition(compositionResult);
        // This inner group around the remembered lambda must close before lottieAnimation is
        // called.
        composer.startReplaceGroup(421921721);
        boolean stateChanged = composer.changed(animationState);
        Object progressProvider = composer.rememberedValue();
        // The lambda is rebuilt only when the animation state object changes, so lottieAnimation
        // receives the same function across recompositions.
        if (stateChanged || progressProvider == Composer.Companion.getEmpty()) {
            // Progress is read when the lambda is called, not when this function composes.
            progressProvider = (Function0) () -> currentProgress(animationState);
            composer.updateRememberedValue(progressProvider);
        }
        Function0 progress = (Function0) progressProvider;
        composer.endReplaceGroup();
        LottieComposables.lottieAnimation(composition, progress, resolvedModifier, false, false, false, null, false, dynamicProperties, null, null, false, false, null, null, false, composer, ((changedFlags << 3) & 896) | (DynamicProperties.stable << 24), 0, 65272);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }

    private static final LottieComposition getComposition(CompositionResult compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    private static final float getProgress(AnimationState animationState) {
        return ((Number) animationState.getValue()).floatValue();
    }

    private static final float currentProgress(AnimationState animationState) {
        return getProgress(animationState);
    }
}
