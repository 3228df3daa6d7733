/*
 * Tests the self-assessment view model over lambda use cases: one returns the quiz flow held in a
 * field, the other records each submitted answer list. Each test builds the model through
 * viewModel(), which also calls onReady, then drives loadQuiz, selectAnswer, setGender,
 * setBirthDate or submitQuiz. Every check comes after idling the main looper. The question counter
 * text is a stored translation, so set-up writes it before any model exists.
 */
package com.selvetia.casino.feature.selfassessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import app.settings.model.ChooserItemEntity;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.Forms;
import data.selfassessment.SelfAssessmentQuestionEntity;
import data.selfassessment.SelfAssessmentQuestionEntity.AnswerEntity;
import data.selfassessment.SelfAssessmentResultEntity;
import screenstate.SelfAssessmentState;
import usecase.GetSelfAssessmentQuizUseCase;
import usecase.SubmitSelfAssessmentQuizAnswersUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The self-assessment screen: questions numbered, answers picked, the quiz submitted once gender and birth date are set. */
@RunWith(RobolectricTestRunner.class)
public class SelfAssessmentViewModelTest {

    /**
     * The second constructor argument is the value sent on submit: 0 for Never, 3 for Often.
     */
    private static final AnswerEntity NEVER = new AnswerEntity("Never", 0);
    private static final AnswerEntity OFTEN = new AnswerEntity("Often", 3);

    /**
     * Four entries, of which the second has no answers. The counter and the submitted values both
     * depend on which entries have answers.
     */
    private final List<SelfAssessmentQuestionEntity> quiz = Arrays.asList(
            new SelfAssessmentQuestionEntity(1L, "q1", Arrays.asList(NEVER, OFTEN), null),
            new SelfAssessmentQuestionEntity(2L, "note", Collections.emptyList(), null),
            new SelfAssessmentQuestionEntity(3L, "q3", Arrays.asList(NEVER, OFTEN), null),
            new SelfAssessmentQuestionEntity(4L, "q4", Arrays.asList(NEVER, OFTEN), null));
    /**
     * One entry per call to the submit use case, so an empty list proves no submit reached it.
     */
    private final List<List<Integer>> submitted = new ArrayList<>();
    /**
     * Not final, so a test can swap in a failing flow before calling viewModel(), which captures
     * the field when the lambda runs.
     */
    private Flow<List<SelfAssessmentQuestionEntity>> quizReply = FlowKt.flowOf(quiz);

    /** The translations that the app stores at start, with the question counter's text. */
    @Before
    public void storeFormsTranslation() {
        // The preferences are bound to the Robolectric application before the translation is
        // written.
        Application app = RuntimeEnvironment.getApplication();
        TranslationsPrefService.INSTANCE.with(app);
        // Stored under the Kotlin class name of Forms; {0} and {1} are the placeholders the
        // counter fills with position and total.
        TranslationsPrefService.INSTANCE.getPreferences().edit()
                .putString(Reflection.getOrCreateKotlinClass(Forms.class).toString(),
                        "{\"selfAssessmentQuestion\":\"Question {0} of {1}\"}")
                .commit();
    }

    private SelfAssessmentViewModel viewModel() {
        // Returns the field's current flow on each call, not the one present when the lambda was
        // made.
        GetSelfAssessmentQuizUseCase getQuiz = () -> quizReply;
        // Records the answer values, then answers with a result whose count is the number of
        // values sent.
        SubmitSelfAssessmentQuizAnswersUseCase submit = (gender, birthDate, answers) -> {
            submitted.add(answers);
            return FlowKt.flowOf(new SelfAssessmentResultEntity(9L, answers.size(), "low risk"));
        };
        // The download manager comes from the Robolectric application's system services.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The id-to-Uri lambda, the state flow starting at null and the event delegate are passed
        // in so the constructor can run; no test here reads them back.
        SelfAssessmentViewModel vm = new SelfAssessmentViewModel(getQuiz, submit,
                id -> Uri.parse("https://api.example/" + id), StateFlowKt.MutableStateFlow(null),
                new EventDelegate(), downloads);
        // Called here so every test starts from a ready model.
        vm.onReady();
        return vm;
    }

    /**
     * Idles the main looper so flow collection on the main thread finishes before the state is
     * read.
     */
    private static SelfAssessmentState settled(SelfAssessmentViewModel vm) {
        ShadowLooper.idleMainLooper();
        return vm.getCurrentState();
    }

    @Test
    public void onlyQuestionsWithAnswersAreNumberedOutOfTheirCount() {
        SelfAssessmentViewModel vm = viewModel();

        vm.loadQuiz();
        SelfAssessmentState state = settled(vm);

        assertEquals(quiz, state.getQuestions());
        // Only the three entries with answers are counted, so the total is 3. The answerless entry
        // gets a null title and does not use a number, which is why the third entry is question 2.
        assertEquals(Arrays.asList("Question 1 of 3", null, "Question 2 of 3", "Question 3 of 3"), state.getQuestionTitles());
        assertFalse(state.getShowLoading());
    }

    @Test
    public void aFailedQuizShowsItsMessageAndHidesTheLoader() {
        // The flow throws as soon as it is collected, so loadQuiz meets the failure on its first
        // collection.
        quizReply = FlowKt.flow((collector, continuation) -> {
            throw new IllegalStateException("quiz unavailable");
        });
        SelfAssessmentViewModel vm = viewModel();

        vm.loadQuiz();
        SelfAssessmentState state = settled(vm);

        // The exception's message becomes the state's error, loading stops, and no questions are
        // kept.
        assertEquals("quiz unavailable", state.getError());
        assertFalse(state.getShowLoading());
        assertTrue(state.getQuestions().isEmpty());
    }

    @Test
    public void theQuizIsSubmittedOnlyWithGenderAndBirthDateAndSendsThePickedValuesInOrder() {
        SelfAssessmentViewModel vm = viewModel();
        vm.loadQuiz();
        settled(vm);
        // Answers are picked out of order: the fourth question first, then the first.
        vm.selectAnswer(quiz.get(3), NEVER);
        vm.selectAnswer(quiz.get(0), OFTEN);

        // With only a birth date set, submitQuiz does nothing and the take-test button stays off.
        vm.setBirthDate(631152000000L);
        vm.submitQuiz();
        assertTrue(submitted.isEmpty());
        assertFalse(settled(vm).getEnableTakeTestButton());

        // Once gender is set as well, the button turns on and submitting goes through.
        vm.setGender(new ChooserItemEntity(1, "1", "Male", null, null, false, null));
        assertTrue(settled(vm).getEnableTakeTestButton());
        vm.submitQuiz();
        SelfAssessmentState state = settled(vm);

        // The values follow question order, not pick order: first question Often (3), then fourth
        // question Never (0). The unanswered third question sends nothing, which leaves two
        // values.
        assertEquals(Collections.singletonList(Arrays.asList(3, 0)), submitted);
        // The count 2 is the size of the submitted list, echoed back by the submit lambda.
        assertEquals(new SelfAssessmentResultEntity(9L, 2, "low risk"), state.getResult());
        assertNull(state.getError());
    }
}
