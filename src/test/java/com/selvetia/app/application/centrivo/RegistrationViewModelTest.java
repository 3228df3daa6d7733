/*
 * Builds a RegistrationViewModel from hand-made fakes and drives its one-page form. The ConsentApi
 * fake appends each call's method name to calls and its first argument map to sent, so the two
 * lists stay index-aligned. The form is a single Column holding two required text controls, parsed
 * from back end JSON and mapped by the app's own mapper. Filling only the user name and moving on
 * must make no call at all; adding the password must call verifyAccount and then register, and
 * must put the credentials into the UI state with no error. @Before sets global BuildConfigApp and
 * Settings values that the view model reads.
 */
package com.selvetia.app.application.centrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import api2.ProjectSettingsApi;
import app.mapper3.FormMapperKt;
import app.network.result.Result2;
import app.quatelix.CaptchaContract;
import app.settings2.BrandSettingsRepository;
import app.ui.forms.NavigationItem;
import com.selvetia.casino.domain.enums.FormInputType;
import com.selvetia.data.auth.UserCredentialData;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.app.Settings;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.account.ConsentApi;
import registration.ConsentRepository;
import registration.GetRegistrationSettings;
import registration.MarketFilterRepository;
import registration.RegisterSourceImpl;

/** The registration form: a page with a required value missing is not sent; a filled one is checked, then registered. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationViewModelTest {

    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    /** The calls the back end got, in order: the method's name and the values sent. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Index-aligned with calls: entry 1 is the map sent with the second call, register.
     */
    private final List<Map<String, Object>> sent = new ArrayList<>();

    @Before
    public void universalPlatform() {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        // Runs the test on the path where IS_NEW_PLAT is false.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        // The currency checked later as CurrencyId comes from this global setting, not from the
        // form.
        BuildConfigApp.INSTANCE.setCURRENCY_ID("GHS");
        // The settings fake returns Settings.INSTANCE, so this clears the brand settings it hands
        // out.
        Settings.INSTANCE.setBrandSettings(null);
    }

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @Test
    public void filledPageIsCheckedThenRegisteredAndGivesTheCredentials() {
        RegistrationViewModel model = viewModel();
        model.startRegistration("", "");
        // Runs the tasks posted to the main looper so the start has finished before any field is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();

        model.updateFieldData(new NavigationItem("UserName", "newplayer", true, null, null, false));
        model.moveToNextStep();
        // Advances the looper clock by 3 seconds so any delayed work runs; calls still empty shows
        // the missing password stopped the step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("a page with the password missing goes nowhere", calls.isEmpty());

        model.updateFieldData(new NavigationItem("Password", "Secret12", true, null, null, false));
        model.moveToNextStep();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The check comes before the registration, which is why the register values are read from
        // index 1.
        assertEquals(Arrays.asList("verifyAccount", "register"), calls);
        assertEquals("newplayer", sent.get(1).get("UserName"));
        assertEquals("Secret12", sent.get(1).get("Password"));
        assertEquals("GHS", sent.get(1).get("CurrencyId"));
        // Read from the UI state's current value after the looper has run the registration.
        UserCredentialData credentials = model.getUiState().getValue().getUserCredential();
        assertEquals("newplayer", credentials.getLogin());
        assertEquals("Secret12", credentials.getPassword());
        assertNull(model.getUiState().getValue().getError());
    }

    private RegistrationViewModel viewModel() {
        // Every ConsentApi call is expected to carry its values map as the first argument.
        ConsentApi api = fake(ConsentApi.class, (name, args) -> {
            calls.add(name);
            @SuppressWarnings("unchecked") Map<String, Object> values = (Map<String, Object>) args[0];
            sent.add(values);
            // register answers Success with a Long, and every other call Success(true).
            return name.equals("register") ? new Result2.Success<>(42L) : new Result2.Success<>(true);
        });
        // Every call on the settings repository returns Settings.INSTANCE.
        BrandSettingsRepository settings = fake(BrandSettingsRepository.class, (name, args) -> Settings.INSTANCE);
        List<FormInputType> page = Collections.singletonList(new FormInputType.Column(Arrays.asList(
                control("UserName"), control("Password"))));
        // The page source ignores its continuation and returns a flow of the single page at once;
        // every other fake returns null from every call.
        return new RegistrationViewModel((Application) RuntimeEnvironment.getApplication(), settings,
                continuation -> FlowKt.flowOf(page), new RegisterSourceImpl(api), new MarketFilterRepository(api, settings),
                new ConsentRepository(api), fake(CaptchaContract.class, (name, args) -> null),
                new GetRegistrationSettings(fake(ProjectSettingsApi.class, (name, args) -> null),
                        fake(SharedPrefs.class, (name, args) -> null)),
                new usecase.GetRegistrationRegionsUseCase(fake(ProjectSettingsApi.class, (name, args) -> null),
                        fake(SharedPrefs.class, (name, args) -> null)),
                new usecase.GetRegistrationCitiesUseCase(fake(ProjectSettingsApi.class, (name, args) -> null),
                        fake(SharedPrefs.class, (name, args) -> null)),
                new account.PlayerCountryUseCase(fake(app.data.configuration.CountryCityApi.class, (name, args) -> null)),
                new account.PlayerCurrencyUseCase(fake(app.data.configuration.CurrencyApi.class, (name, args) -> null)));
    }

    /** A required text control of the registration form, as the back end sends it, mapped as the app maps it. */
    private static FormInputType control(String name) {
        try {
            // The JSON has the control's name, its typeId and required set to true.
            NestedControlsResponse control = ExtensionsKt.jacksonObjectMapper().readValue(
                    "{\"name\":\"" + name + "\",\"typeId\":6,\"properties\":{\"required\":true}}",
                    NestedControlsResponse.class);
            // Mapped with the app's own mapper so the control matches what the view model gets
            // from the back end.
            return FormMapperKt.toFormInputType(control, false, null, false, false, null);
        } catch (java.io.IOException e) {
            // A parse failure is turned into an AssertionError so the test fails instead of
            // needing a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Gets the method's name and arguments rather than the Method, so fakes can switch on names.
     */
    private interface Answer {
        Object answer(String method, Object[] args);
    }

    /** The interface's calls go to answer; a suspend call returns its value at once. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Answer answer) {
        // Calls declared on Object, such as equals, hashCode and toString, run on the answer
        // instance itself; every other call goes to answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(answer, args) : answer.answer(method.getName(), args));
    }
}
