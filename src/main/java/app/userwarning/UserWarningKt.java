/*
 * Composable that shows a verification warning card from a view model's UI state, with an optional
 * KYC action button. It collects the state as Compose State and registers a resume callback that
 * dismisses the warning. It then keeps a remembered "in progress" flag and button text, each
 * recomputed only when its keys change. When the warning applies, it passes title, message, text,
 * loading flag and click handler to userInfo. Every start of a replace group is matched by an end
 * on every path; an unbalanced pair would corrupt the composition.
 */
package app.userwarning;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.kyc.KycStatus;
import app.lifecycle.LifecycleEffectsKt;
import app.profile.UserWarningFlowByPartnerScreenState;
import components2.UserInfoKt;

import com.selvetia.casino.feature.profile.userwarning.UserWarningViewModel;
import com.selvetia.data.enums.Kyc;
import com.selvetia.data.prefs.TranslationsPrefService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class UserWarningKt {

    /**
     * Each set bit of $default means the caller omitted that parameter, and a default is filled
     * in. Bit 1 sets an empty Modifier, bit 2 resolves a Hilt view model, bit 4 sets showKycDocs
     * to false and bit 8 sets a null click handler. For example $default = 10 resolves the view
     * model and drops the click handler, while modifier and showKycDocs stay as passed.
     */
    public static final void UserWarningIndicator(Modifier modifier, UserWarningViewModel viewModel,
            boolean showKycDocs, Function1<? super Kyc, Unit> onKycButtonClick,
            Composer composer, int $changed, int $default) {
        composer.startReplaceGroup(-568572461);
        if (($default & 1) != 0) {
            modifier = Modifier.Companion;
        }
        if (($default & 2) != 0) {
            composer.startReplaceableGroup(1890788296);
            // The view model is scoped to the current ViewModelStoreOwner, so composing without
            // one throws.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Uses the owner's default creation extras when it provides them, otherwise the empty
            // extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel scope = ViewModelKt.viewModel(UserWarningViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (UserWarningViewModel) scope;
        }
        if (($default & 4) != 0) {
            showKycDocs = false;
        }
        Function0 onClick = null;
        Function1 kycButtonClick;
        if (($default & 8) != 0) {
            kycButtonClick = null;
        } else {
            kycButtonClick = onKycButtonClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-568572461, $changed, -1,
                    "com.selvetia.casino.feature.profile.userwarning.UserWarningIndicator (UserWarning.kt:27)");
        }
        // Starts from getInitialState until the UI state flow emits, and recomposes on each later
        // emission.
        State warningState = SnapshotStateKt.collectAsState(viewModel.getUiState(), viewModel.getInitialState(), null, composer, 0, 2);
        composer.startReplaceGroup(2006257238);
        // The dismiss lambda is rebuilt only when the view model instance changes, so OnResume
        // keeps the same callback across recompositions.
        boolean viewModelChanged = composer.changedInstance(viewModel);
        Object resumeValue = composer.rememberedValue();
        if (viewModelChanged || resumeValue == Composer.Companion.getEmpty()) {
            UserWarningViewModel currentViewModel = viewModel;
            resumeValue = (Function0) () -> dismissWarning(currentViewModel);
            composer.updateRememberedValue(resumeValue);
        }
        Function0 onResume = (Function0) resumeValue;
        composer.endReplaceGroup();
        LifecycleEffectsKt.OnResume(onResume, composer, 0);
        boolean disableButton = userWarningState(warningState).isDisableButton();
        Integer status = userWarningState(warningState).getStatus();
        composer.startReplaceGroup(2006259770);
        // The in-progress flag is recomputed only when disableButton or status changes; other
        // state changes keep the remembered flag.
        boolean statusChanged = composer.changed(disableButton) | composer.changed(status);
        Object progressValue = composer.rememberedValue();
        if (statusChanged || progressValue == Composer.Companion.getEmpty()) {
            boolean inProgress;
            // True when the button is disabled or when status equals the ordinal of InProcess or
            // of Pending. For example, with the button enabled, a Pending ordinal gives true,
            // while a null status gives false.
            if (!userWarningState(warningState).isDisableButton()) {
                Integer currentStatus = userWarningState(warningState).getStatus();
                int inProcessOrdinal = KycStatus.InProcess.ordinal();
                if (currentStatus == null || currentStatus.intValue() != inProcessOrdinal) {
                    Integer pendingStatus = userWarningState(warningState).getStatus();
                    int pendingOrdinal = KycStatus.Pending.ordinal();
                    if (pendingStatus == null || pendingStatus.intValue() != pendingOrdinal) {
                        inProgress = false;
                    } else {
                        inProgress = true;
                    }
                } else {
                    inProgress = true;
                }
            } else {
                inProgress = true;
            }
            progressValue = SnapshotStateKt.mutableStateOf$default(inProgress, null, 2, null);
            composer.updateRememberedValue(progressValue);
        }
        MutableState progressNetwork = (MutableState) progressValue;
        composer.endReplaceGroup();
        // Renders nothing unless the warning is shown and status is not the Verified ordinal; a
        // null status counts as not verified. When showKycDocs is true, a kyc of INTERNALDOCS also
        // hides it.
        if (userWarningState(warningState).isShowWarning()) {
            Integer currentStatus = userWarningState(warningState).getStatus();
            int verifiedOrdinal = KycStatus.Verified.ordinal();
            if ((currentStatus == null || currentStatus.intValue() != verifiedOrdinal)
                    && (showKycDocs && userWarningState(warningState).getKyc() != Kyc.INTERNALDOCS || !showKycDocs)) {
                boolean inProgress = readBoolean(progressNetwork);
                UserWarningFlowByPartnerScreenState state = userWarningState(warningState);
                composer.startReplaceGroup(2006275228);
                boolean buttonTextChanged = composer.changed(inProgress) | composer.changed(state);
                Object buttonTextValue = composer.rememberedValue();
                // While in progress, the button shows the verification-in-process translation
                // instead of the state's own text; it is recomputed when the flag or the state
                // changes.
                if (buttonTextChanged || buttonTextValue == Composer.Companion.getEmpty()) {
                    buttonTextValue = SnapshotStateKt.mutableStateOf$default(readBoolean(progressNetwork)
                            ? TranslationsPrefService.getAccount().getVerificationInProcess()
                            : userWarningState(warningState).getButtonText(), null, 2, null);
                    composer.updateRememberedValue(buttonTextValue);
                }
                MutableState verificationTextState = (MutableState) buttonTextValue;
                composer.endReplaceGroup();
                Modifier fillModifier = SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null);
                String title = userWarningState(warningState).getTitle();
                AnnotatedString message = userWarningState(warningState).getMessage();
                // A missing message is replaced by an empty annotated string, so userInfo always
                // gets a non-null message.
                if (message == null) {
                    message = new AnnotatedString.Builder(0, 1, null).toAnnotatedString();
                }
                String buttonText = readString(verificationTextState);
                boolean showButton = userWarningState(warningState).isShowButton();
                boolean loading = readBoolean(progressNetwork);
                Kyc kycStatus = userWarningState(warningState).getKyc();
                composer.startReplaceGroup(2006296008);
                // Without a kyc value no click handler is built, and userInfo receives a null
                // onClick.
                if (kycStatus != null) {
                    composer.startReplaceGroup(-20495617);
                    // Uses the caller's change bits for onKycButtonClick before asking the
                    // composer. With those bits at 0, 0 ^ 0xc00 = 3072 > 2048, so composer.changed
                    // decides. With 0x800, 0x800 ^ 0xc00 = 1024 fails the first test, but 0x800 &
                    // 0xc00 == 2048 marks it changed. With 0x400, both tests fail and it counts as
                    // unchanged.
                    boolean clickChanged = ($changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(kycButtonClick)
                            || ($changed & 0xc00) == 2048;
                    boolean kycChanged = composer.changed(kycStatus) | clickChanged;
                    Object clickValue = composer.rememberedValue();
                    if (kycChanged || clickValue == Composer.Companion.getEmpty()) {
                        Function1 currentOnKycButtonClick = kycButtonClick;
                        // Captures the current handler and kyc value; the lambda is rebuilt when
                        // either changes.
                        clickValue = (Function0) () -> notifyKyc(currentOnKycButtonClick, kycStatus);
                        composer.updateRememberedValue(clickValue);
                    }
                    onClick = (Function0) clickValue;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                UserInfoKt.userInfo(message, fillModifier, title, buttonText, showButton, loading, 0L, 0, null, onClick,
                        composer, 0, 448);
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }

    /**
     * Reads the current snapshot value, so each call observes the latest collected state.
     */
    private static final UserWarningFlowByPartnerScreenState userWarningState(State<UserWarningFlowByPartnerScreenState> state) {
        return (UserWarningFlowByPartnerScreenState) state.getValue();
    }

    /**
     * A null handler makes the click a no-op, which covers the bit-8 default.
     */
    private static final Unit notifyKyc(Function1 onKycButtonClick, Kyc kycStatus) {
        if (onKycButtonClick != null) {
            onKycButtonClick.invoke(kycStatus);
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls dismissWarning with its optional argument left at its default.
     */
    private static final Unit dismissWarning(UserWarningViewModel viewModel) {
        UserWarningViewModel.dismissWarning$default(viewModel, null, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the remembered flag, which is always set from a boolean computed above.
     */
    private static final boolean readBoolean(MutableState<Boolean> mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Returns the remembered button text, taken from either the translation or the state's button
     * text.
     */
    private static final String readString(MutableState<String> mutableState) {
        return (String) mutableState.getValue();
    }
}
