/*
 * Builds the Compose layout for a game-details content block. invoke caches a measurer, a layout
 * scope, a constraint set and two h3_2 state holders in composer slots. It then passes a measure
 * policy, a semantics modifier and a content lambda built from every constructor value to a0_2.a.
 * ConstraintMeasurePolicy and InvalidateConstraints share the Boolean state and the constraint
 * set, so each call of the invalidation callback handed to the content changes a value the policy
 * reads. The nested classes are the small lambdas that content uses: anchor-linking blocks, game
 * callbacks that read a shared game state when called, deposit navigation behind an optional
 * verification dialog, a listState.x() reader and a provider-name lookup.
 */
package com.selvetia.casino.feature.game.details

import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.layout.t_2
import androidx.compose.ui.platform.b1_2
import androidx.paging.compose.a_2
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import balance.BalanceEntity
import f4.a0_2
import f4.a1_2
import f4.l0_2
import f4.n0_2
import f5.r_2
import i5.b0_2
import i5.c0_2
import i5.e_2
import i5.f_2
import i5.l_2
import i5.o_2
import i5.v_2
import i5.y_2
import io.BlurryPagerState
import m4.w_2
import app.navigation3.ActionEventHandler
import app.functions.n_2
import w2.h3_2
import w2.m_2
import w2.p_2
import w2.s1_2
import w2.u3_2
import ui.datepicker.z_2
import x1.c_2

/**
 * Holds only values that invoke forwards unchanged into GameDetailsConstraintContent; none of them
 * is read directly in invoke.
 */
internal class GameDetailsContentLambda(
    private val pagerState: BlurryPagerState,
    private val listState: b2.c0_2,
    private val balance: BalanceEntity,
    private val flagOne: Boolean,
    private val context: Context,
    private val flagTwo: Boolean,
    private val pagingItems: a_2<*>,
    private val items: List<*>,
    private val defaultText: String,
    private val game: BaseGameEntity,
    private val flagThree: Boolean,
    private val flagFour: Boolean,
    private val flagFive: Boolean,
    private val onGameClick: Function1<BaseGameEntity, Unit>?,
    private val onPlayClick: Function1<BaseGameEntity, Unit>?,
    private val state: u3_2<*>,
    private val callback: Function2<*, *, *>,
    private val secondCallback: Function2<*, *, *>
) : n_2<c_2, m_2, Int, Unit> {

    override fun invoke(loadingScope: c_2, composer: m_2, changed: Int) {
        // (changed and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear, for
        // example 0x10 gives 16 but 0x11 gives 17; only then, and only if composer.m() is true,
        // composer.O() runs and the method returns without building anything.
        if ((changed and 0x11) == 16 && composer.m()) {
            composer.O()
            return
        }
        // p_2.Q here and p_2.P at the end are both guarded by p_2.H(), so they run as a pair or
        // not at all.
        if (p_2.H()) {
            p_2.Q(
                -854563272,
                changed,
                -1,
                "com.selvetia.casino.feature.game.details.GameDetailsScreen.<anonymous>.<anonymous> (GameDetailsScreen.kt:391)"
            )
        }
        val modifier = t_2.f(androidx.compose.ui.d_2.a_5, 0.0f, 1, null)
        composer.X(-1003410150)
        composer.X(212064437)
        composer.R()
        // The density is read on every run, but it is used only when the measurer slot is first
        // filled, so the measurer keeps the density from its first run.
        val density = composer.h(b1_2.e()) as f5.d_2
        val composerCompanion = m_2.a
        // Each block below reads composer.F() and creates and stores a new object with composer.w
        // only when the value equals m_2.a.a(); otherwise the stored object is reused.
        var measurerSlot = composer.F()
        if (measurerSlot == composerCompanion.a()) {
            measurerSlot = y_2(density)
            composer.w(measurerSlot)
        }
        val measurer = measurerSlot as y_2
        var layoutScopeSlot = composer.F()
        if (layoutScopeSlot == composerCompanion.a()) {
            layoutScopeSlot = l_2()
            composer.w(layoutScopeSlot)
        }
        val layoutScope = layoutScopeSlot as l_2
        var invalidatedSlot = composer.F()
        if (invalidatedSlot == composerCompanion.a()) {
            // The Boolean state starts at false; only InvalidateConstraints changes it.
            invalidatedSlot = h3_2.j(false, null, 2, null)
            composer.w(invalidatedSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val constraintsInvalidated = invalidatedSlot as s1_2<Boolean>
        var constraintSetSlot = composer.F()
        if (constraintSetSlot == composerCompanion.a()) {
            constraintSetSlot = o_2(layoutScope)
            composer.w(constraintSetSlot)
        }
        val constraintSet = constraintSetSlot as o_2
        var remeasureSlot = composer.F()
        if (remeasureSlot == composerCompanion.a()) {
            // The Unit state carries no data; its value is read by the measure policy and it is
            // also passed to the content.
            remeasureSlot = h3_2.i(Unit, h3_2.k())
            composer.w(remeasureSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val remeasureTrigger = remeasureSlot as s1_2<Unit>
        // Kotlin's or does not short-circuit, so composer.H(measurer) and composer.d(257) both run
        // on every pass; the policy is rebuilt when either returns true or the slot is new.
        val policyChanged = composer.H(measurer) or composer.d(257)
        var policySlot = composer.F()
        if (policyChanged || policySlot == composerCompanion.a()) {
            // The same 257 checked above becomes the policy's optimizationLevel, which it forwards
            // to measurer.i on every measure.
            policySlot = ConstraintMeasurePolicy(remeasureTrigger, measurer, constraintSet, 257, constraintsInvalidated)
            composer.w(policySlot)
        }
        val measurePolicy = policySlot as l0_2
        var invalidateSlot = composer.F()
        // Unlike the policy, this callback is created once, but it holds the same Boolean state
        // and constraint set that the policy reads.
        if (invalidateSlot == composerCompanion.a()) {
            invalidateSlot = InvalidateConstraints(constraintsInvalidated, constraintSet)
            composer.w(invalidateSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val onInvalidate = invalidateSlot as Function0<Unit>
        // The semantics lambda is rebuilt only when composer.H(measurer) returns true or its slot
        // is new.
        val semanticsChanged = composer.H(measurer)
        var semanticsSlot = composer.F()
        if (semanticsChanged || semanticsSlot == composerCompanion.a()) {
            semanticsSlot = DesignInfoSemantics(measurer)
            composer.w(semanticsSlot)
        }
        // A new GameDetailsConstraintContent is made on every run, taking the Unit state, the
        // layout scope and the invalidation callback first, then the constructor values in
        // declaration order.
        @Suppress("UNCHECKED_CAST")
        a0_2.a(
            m4.n_2.d(modifier, false, semanticsSlot as Function1<w_2, Unit>, 1, null),
            e3.c_2.e(
                1200550679,
                true,
                GameDetailsConstraintContent(
                    remeasureTrigger, layoutScope, onInvalidate, pagerState, listState, balance, flagOne,
                    context, flagTwo, pagingItems, items, defaultText, game, flagThree, flagFour, flagFive,
                    onGameClick, onPlayClick, state, callback, secondCallback
                ),
                composer,
                54
            ),
            measurePolicy,
            composer,
            48,
            0
        )
        composer.R()
        if (p_2.H()) {
            p_2.P()
        }
    }

    /**
     * Makes four links from scope anchors h, c, g and e to anchors e, b, d and c of scope.f(),
     * each with 0 for both float arguments.
     */
    object ConstrainFillParent : Function1<e_2, Unit> {
        override fun invoke(scope: e_2) {
            v_2.b(scope.h(), scope.f().e(), 0.0f, 0.0f, 6, null)
            v_2.b(scope.c(), scope.f().b(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.g(), scope.f().d(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.e(), scope.f().c(), 0.0f, 0.0f, 6, null)
        }
    }

    /**
     * Reads gameState when invoked, not when built, so a click uses the latest game; a null game
     * or a null callback makes it do nothing.
     */
    class GameClickAction(
        private val gameState: u3_2<*>,
        private val onGame: Function1<BaseGameEntity, Unit>?
    ) : Function0<Unit> {
        override fun invoke() {
            val game = readGame(gameState)
            if (game != null) {
                onGame?.invoke(game)
            }
        }
    }

    /**
     * Makes the same three links as ConstrainToBottomEdges, but against anchors e, d and c of the
     * given reference instead of scope.f().
     */
    class ConstrainAboveReference(private val reference: f_2) : Function1<e_2, Unit> {
        override fun invoke(scope: e_2) {
            v_2.b(scope.c(), reference.e(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.g(), reference.d(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.e(), reference.c(), 0.0f, 0.0f, 6, null)
        }
    }

    // Shows the verification dialog when required, otherwise opens the deposit screen.
    class VerificationOrDepositAction(
        private val verificationRequired: Boolean,
        private val context: Context
    ) : Function0<Unit> {
        override fun invoke() {
            if (verificationRequired) {
                // Only the first two parts of the triple are used; the title and message come from
                // the verificationForm and verificationText1 translations.
                val texts = ze0.t_2(
                    TranslationsPrefService.account.verificationForm,
                    TranslationsPrefService.account.verificationText1,
                    ProfileMenuRoute.KycToolStartFlow
                )
                val title = texts.a() as String
                val message = texts.b() as String
                val flow = texts.c() as ProfileMenuRoute.KycToolStartFlow
                // Only the confirm listener leads to deposit navigation; the other two listeners
                // just dismiss the dialog.
                z_2.K(
                    context, title, message, TranslationsPrefService.account.verifyButton,
                    TranslationsPrefService.general.cancelButton, false, ConfirmListener(context),
                    NegativeDismissListener, CancelDismissListener, 16, null
                )
                return
            }
            openDeposit(context)
        }

        /**
         * Dismisses the dialog before starting deposit navigation.
         */
        class ConfirmListener(private val context: Context) : Function1<DialogInterface, Unit> {
            override fun invoke(dialog: DialogInterface) {
                dialog.dismiss()
                openDeposit(context)
            }
        }

        object NegativeDismissListener : Function1<DialogInterface, Unit> {
            override fun invoke(dialog: DialogInterface) {
                dialog.dismiss()
            }
        }

        object CancelDismissListener : Function1<DialogInterface, Unit> {
            override fun invoke(dialog: DialogInterface) {
                dialog.dismiss()
            }
        }

        companion object {
            /**
             * Sends OpenDeposit only if x40.f_2.b(context) returns an ActionEventHandler; for any
             * other result nothing happens and no error is raised.
             */
            @JvmStatic
            fun openDeposit(context: Context) {
                val activity = x40.f_2.b(context)
                if (activity is ActionEventHandler) {
                    activity.onActionEvent(NavigateAction.OpenDeposit(), null, null)
                }
            }
        }
    }

    /**
     * Makes the same three links as ConstrainToBottomEdges, in a different order.
     */
    object ConstrainToParentBottom : Function1<e_2, Unit> {
        override fun invoke(scope: e_2) {
            c0_2.b(scope.g(), scope.f().d(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.e(), scope.f().c(), 0.0f, 0.0f, 6, null)
            v_2.b(scope.c(), scope.f().b(), 0.0f, 0.0f, 6, null)
        }
    }

    /**
     * Links scope anchor c to scope.f().b, g to scope.f().d and e to scope.f().c, with zero for
     * both float arguments.
     */
    object ConstrainToBottomEdges : Function1<e_2, Unit> {
        override fun invoke(scope: e_2) {
            v_2.b(scope.c(), scope.f().b(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.g(), scope.f().d(), 0.0f, 0.0f, 6, null)
            c0_2.b(scope.e(), scope.f().c(), 0.0f, 0.0f, 6, null)
        }
    }

    /**
     * Has the same body as GameClickAction: it reads gameState when invoked and skips a null game
     * or a null callback.
     */
    class GameSelectAction(
        private val gameState: u3_2<*>,
        private val onGame: Function1<BaseGameEntity, Unit>?
    ) : Function0<Unit> {
        override fun invoke() {
            val game = readGame(gameState)
            if (game != null) {
                onGame?.invoke(game)
            }
        }
    }

    /**
     * Has the same body as VerificationOrDepositAction.openDeposit, with no verification check.
     */
    class OpenDepositAction(private val ctx: Context) : Function0<Unit> {
        override fun invoke() {
            val activity = x40.f_2.b(ctx)
            if (activity is ActionEventHandler) {
                activity.onActionEvent(NavigateAction.OpenDeposit(), null, null)
            }
        }
    }

    /**
     * Calls listState.x() each time it is invoked, so the value is never stored.
     */
    class ListIndexProvider(private val listState: b2.c0_2) : Function0<Int> {
        override fun invoke(): Int {
            return listState.x()
        }
    }

    // Resolves the name of the provider matching the current game, falling back to the given text.
    class ProviderNameProvider(
        private val providers: List<*>,
        private val fallbackName: String,
        private val gameState: u3_2<*>
    ) : Function0<String> {
        override fun invoke(): String {
            // Checks id before secondaryId for each provider in list order, so the first provider
            // that matches either way wins; for example, with A(id 3, secondaryId 7) before B(id
            // 7) and providerId 7, A is chosen. A null game matches nothing, and any element that
            // is not a ProviderEntity makes the cast throw.
            val provider = providers.firstOrNull {
                val candidate = it as ProviderEntity
                val current = readGame(gameState)
                if (current != null && candidate.id == current.providerId) {
                    true
                } else {
                    val other = readGame(gameState)
                    other != null && candidate.secondaryId == other.providerId
                }
            } as ProviderEntity?
            if (provider != null) {
                // A matching provider with a null name also falls back to fallbackName, as does an
                // empty list.
                val name = provider.name
                if (name != null) {
                    return name
                }
            }
            return fallbackName
        }
    }

    /**
     * Measures and places children through the shared measurer, using the cached constraint set
     * and the two states that invoke also passes to the content.
     */
    class ConstraintMeasurePolicy(
        private val remeasureTrigger: s1_2<Unit>,
        private val measurer: y_2,
        private val constraintSet: o_2,
        private val optimizationLevel: Int,
        private val constraintsInvalidated: s1_2<Boolean>
    ) : l0_2 {
        override fun a(scope: n0_2, measurables: List<*>, constraints: Long): f4.m0_2 {
            // The states are read so that their changes trigger a new measure pass.
            remeasureTrigger.value
            // The measurables given to measurer.i are also captured by PlaceChildren, so placement
            // works on the same list that was measured.
            val size = measurer.i(constraints, scope.layoutDirection, constraintSet, measurables, optimizationLevel)
            constraintsInvalidated.value
            // The two size values come from r_2.g(size) and r_2.f(size), and PlaceChildren becomes
            // the placement block.
            return n0_2.p1(scope, r_2.g(size), r_2.f(size), null, PlaceChildren(measurer, measurables), 4, null)
        }

        /**
         * Defers placement to measurer.h, passing the placement scope and the captured
         * measurables.
         */
        class PlaceChildren(
            private val measurer: y_2,
            private val measurables: List<*>
        ) : Function1<a1_2.a_2, Unit> {
            override fun invoke(placementScope: a1_2.a_2) {
                measurer.h(placementScope, measurables)
            }
        }
    }

    class InvalidateConstraints(
        private val constraintsInvalidated: s1_2<Boolean>,
        private val constraintSet: o_2
    ) : Function0<Unit> {
        override fun invoke() {
            // Flipping the value, instead of setting it to true, makes every call change it; for
            // example, false becomes true and then false again, whereas assigning true would leave
            // it unchanged on the second call.
            constraintsInvalidated.value = !constraintsInvalidated.value
            constraintSet.j(true)
        }
    }

    /**
     * Hands the semantics receiver and the measurer to b0_2.a; invoke rebuilds this lambda only
     * when composer.H(measurer) returns true or its slot is new.
     */
    class DesignInfoSemantics(private val measurer: y_2) : Function1<w_2, Unit> {
        override fun invoke(semantics: w_2) {
            b0_2.a(semantics, measurer)
        }
    }

    companion object {
        /**
         * Casts to Number before toInt, so any numeric type works, such as a Long 5 giving 5; a
         * null or non-numeric value makes the cast throw.
         */
        @JvmStatic
        fun readInt(state: u3_2<*>): Int {
            return (state.value as Number).toInt()
        }

        /**
         * Null passes through as null; a value of any other type makes the cast throw.
         */
        @JvmStatic
        fun readGame(state: u3_2<*>): BaseGameEntity? {
            return state.value as BaseGameEntity?
        }

        /**
         * Null passes through as null; a non-String value makes the cast throw.
         */
        @JvmStatic
        fun readString(state: u3_2<*>): String? {
            return state.value as String?
        }
    }
}

/**
 * a() makes one call to u60.c_2.n, passing u60.c_2.a and false.
 */
class TelvonexInitializer : w2.m0_2 {
    // Runs when the effect leaves the composition.
    override fun a() {
        // When hasTelvonex is false, leaving the composition does nothing.
        if (BuildConfigApp.hasTelvonex) {
            u60.c_2.n(u60.c_2.a, false, 1, null)
        }
    }
}
