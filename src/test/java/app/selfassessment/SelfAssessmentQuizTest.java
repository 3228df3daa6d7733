package app.selfassessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import api2.AccountApi;
import app.game.PlayerSelfAssessmentRepositoryImpl;
import app.settings.model.ChooserItemEntity;
import com.selvetia.common.exceptions.NotSupportByCUException;
import com.selvetia.data.configs.BuildConfigApp;
import com.telbelia.dynamicsapi.data.RetrofitConfig;
import com.telbelia.dynamicsapi.data.request.player.selfassessment.CDSubmitSelfAssessmentRequest;
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentQuizResponse;
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentResultResponse;
import data.selfassessment.SelfAssessmentQuestionEntity;
import data.selfassessment.SelfAssessmentResultEntity;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The self-assessment quiz: questions loaded from the back end, answers submitted, the result's PDF address. */
@RunWith(RobolectricTestRunner.class)
public class SelfAssessmentQuizTest {

    private final AtomicReference<CDSubmitSelfAssessmentRequest> sent = new AtomicReference<>();

    /** The back end's account API: answers the quiz and the submission, records what is sent. */
    private AccountApi accountApi(CDSelfAssessmentQuizResponse quiz, CDSelfAssessmentResultResponse result) {
        return (AccountApi) Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSelfAssessmentQuiz":
                            return quiz;
                        case "submitSelfAssessment":
                            sent.set((CDSubmitSelfAssessmentRequest) args[0]);
                            return result;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();

    /** The quiz is served by the dynamics back end. */
    @Before
    public void dynamicsPlatform() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(true);
    }

    @After
    public void restorePlatform() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @Test
    public void quizQuestionsArriveWithMissingTextsAndAnswersEmpty() throws Exception {
        CDSelfAssessmentQuizResponse quiz = new CDSelfAssessmentQuizResponse(5L, Arrays.asList(
                new CDSelfAssessmentQuizResponse.Question(1L, "How often?", Arrays.asList(
                        new CDSelfAssessmentQuizResponse.Answer(0, "Never"),
                        new CDSelfAssessmentQuizResponse.Answer(3, null))),
                new CDSelfAssessmentQuizResponse.Question(2L, null, null)));
        QuestionListFlowSource source = new QuestionListFlowSource(
                new PlayerSelfAssessmentRepositoryImpl(accountApi(quiz, null)));

        List<SelfAssessmentQuestionEntity> questions = first(source.invoke());

        assertEquals(Arrays.asList(
                new SelfAssessmentQuestionEntity(1L, "How often?", Arrays.asList(
                        new SelfAssessmentQuestionEntity.AnswerEntity("Never", 0),
                        new SelfAssessmentQuestionEntity.AnswerEntity("", 3)), null),
                new SelfAssessmentQuestionEntity(2L, "", Collections.emptyList(), null)), questions);
    }

    @Test
    public void answersGoOutWithTheGenderIdAndTheResultComesBackMapped() throws Exception {
        ResultFlowSource source = new ResultFlowSource(new PlayerSelfAssessmentRepositoryImpl(
                accountApi(null, new CDSelfAssessmentResultResponse(9L, 12, null))));
        ChooserItemEntity female = new ChooserItemEntity(2, "2", "Female", null, null, false, null);

        SelfAssessmentResultEntity result = first(source.invoke(female, 0L, Arrays.asList(0, 3, 1)));

        assertEquals(new SelfAssessmentResultEntity(9L, 12, ""), result);
        assertEquals(2, sent.get().getGender());
        assertEquals(Arrays.asList(0, 3, 1), sent.get().getAnswers());
    }

    @Test
    public void theUniversalPlatformFailsWhenTheQuizIsCollected() throws Exception {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        Flow<List<SelfAssessmentQuestionEntity>> flow = new QuestionListFlowSource(
                new PlayerSelfAssessmentRepositoryImpl(accountApi(new CDSelfAssessmentQuizResponse(), null))).invoke();
        try {
            first(flow);
            throw new AssertionError("collected a quiz on the universal platform");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof NotSupportByCUException);
        }
    }

    @Test
    public void theResultPdfIsAddressedUnderTheCurrentApiUrl() {
        RetrofitConfig config = new RetrofitConfig();
        QuizUrlBuilder builder = new QuizUrlBuilder(new PlayerSelfAssessmentRepositoryImpl(accountApi(null, null)), config);
        config.setApiUrl("https://api.example/");

        Uri uri = builder.buildUri(42L);

        assertEquals("https://api.example/reportingsite/PlayerSelfAssessments/Result/42/PDF", uri.toString());
    }
}
