/*
 * Runs the self-assessment quiz screen. It holds a SelfAssessmentState that is changed only
 * through the private updateState helper. It loads the quiz and builds numbered titles for the
 * questions, then records the chosen birth date, gender and answers. It submits these and opens
 * the result, and can download that result as a PDF through DownloadManager. Navigation and app
 * events run in viewModelScope coroutines, so they are cancelled with the ViewModel. submitQuiz
 * does nothing until both gender and birth date are set.
 */
package com.selvetia.casino.feature.selfassessment

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.routing.SelfAssessmentRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import data.selfassessment.SelfAssessmentQuestionEntity
import data.selfassessment.SelfAssessmentResultEntity
import screenstate.SelfAssessmentState
import app.util4.fillIndexedPlaceholders
import usecase.GetSelfAssessmentQuizUseCase
import usecase.SelfAssessmentResultDownloadUriUseCase
import usecase.SubmitSelfAssessmentQuizAnswersUseCase

class SelfAssessmentViewModel(
    private val getSelfAssessmentQuiz: GetSelfAssessmentQuizUseCase,
    private val submitSelfAssessmentQuizAnswers: SubmitSelfAssessmentQuizAnswersUseCase,
    private val selfAssessmentResultDownloadUri: SelfAssessmentResultDownloadUriUseCase,
    private val userData: StateFlow<*>,
    private val eventDelegate: EventDelegate,
    private val downloadManager: DownloadManager
) : BaseMviEventBasedViewModel<SelfAssessmentState>() {

    private val lazyInitialState = lazy {
         // Computed once, on first access, from userData's value at that moment; the genders are
         // the profile's fixed choices (1 male, 2 female) with their translated names.
         SelfAssessmentState(
             isLoggedIn = userData.value != null,
             genders = listOf(
                 ChooserItemEntity(id = 1, name = TranslationsPrefService.account.male),
                 ChooserItemEntity(id = 2, name = TranslationsPrefService.account.female),
             ),
         )
    }

    /**
     * Every read returns the single instance built by lazyInitialState, so isLoggedIn reflects
     * userData only at the first read and is not refreshed here.
     */
    override val initialState: SelfAssessmentState get() = lazyInitialState.value

    /**
     * Does nothing when no result is held. Otherwise it enqueues the PDF for the result's id into
     * the public Downloads folder under a fixed file name, shows loading and registers a receiver
     * that clears loading when this download completes.
     */
    fun downloadResult(context: Context) {
        currentState.result?.let { result ->
            val fileName = "self_assessment_result.pdf"
            val request = DownloadManager.Request(
                selfAssessmentResultDownloadUri.buildUri(result.id)
            ).apply {
                setTitle("Downloading $fileName")
                setDescription("Please wait…")
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                setMimeType("application/pdf")
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
            }

            // Loading is switched on before enqueueing and is switched off only by the receiver
            // below.
            updateState(showLoading = true)

            val downloadId = downloadManager.enqueue(request)

            // A new receiver is created on each call. It hears every download-complete broadcast,
            // not just this one.
            val br = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    val completedId =
                        intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    // Completions of other downloads are ignored, and the receiver stays
                    // registered until its own id arrives.
                    if (completedId != downloadId) return
                    // Unregisters itself, so each receiver handles at most one completion.
                    ctx.unregisterReceiver(this)

                    val query = DownloadManager.Query().setFilterById(downloadId)
                    downloadManager.query(query)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val statusIx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                            // Success and failure both just clear loading, and neither sets an
                            // error message.
                            when (cursor.getInt(statusIx)) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    updateState(showLoading = false)
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    updateState(showLoading = false)
                                }
                            }
                        } else {
                            // Clears loading when the query finds no row for this download id.
                            updateState(showLoading = false)
                        }
                    }
                }
            }

            // Registered on the caller's context as not exported, so it receives only broadcasts
            // it is allowed to receive from the system.
            ContextCompat.registerReceiver(
                context,
                br,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun openProfile(bundleData: Bundle? = null) {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundleData))
        }
    }

    /**
     * A null route is passed on as an empty string.
     */
    fun navigateTo(
        route: String?,
        navOptions: NavOptionsBuilder.() -> Unit = {},
    ) {
        viewModelScope.launch {
            navigate(
                route = route.orEmpty(),
                navOptions = navOptions,
            )
        }
    }

    /**
     * Pops the back stack up to destination id 0 inclusive. launchSingleTop means a Main
     * destination already on top is reused rather than stacked.
     */
    private fun navigateToMainScreen(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0) {
            popUpToInclusive()
        }
        navOptions.launchSingleTop = true
    }

    private fun PopUpToBuilder.popUpToInclusive() {
        inclusive = true
    }

    /**
     * Pops the Main route itself as well, so the Result destination replaces Main on the back
     * stack.
     */
    private fun navigateToMainPopUp(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(SelfAssessmentRoute.Main.route) {
            popUpInclusive()
        }
    }

    private fun PopUpToBuilder.popUpInclusive() {
        inclusive = true
    }

    /**
     * Replaces the selected answer on the question whose id matches and leaves the others as they
     * are. With an unknown id nothing changes, but the update still clears loading and error.
     */
    fun selectAnswer(
        question: SelfAssessmentQuestionEntity,
        selectedAnswer: SelfAssessmentQuestionEntity.AnswerEntity
    ) {
        val updatedQuestions = currentState.questions.map { q ->
            if (q.id == question.id)
                q.copy(selectedAnswer = selectedAnswer)
            else
                q
        }

        updateState(questions = updatedQuestions)
    }

    /**
     * Clears the inputs and the result before returning to Main. Because both inputs become null,
     * the take-test button recomputes to disabled.
     */
    fun goToMain() {
        updateState(
            selectedBirthDate = null,
            selectedGender = null,
            enableTakeTestButton = false,
            result = null,
        )
        navigateTo(
            route = SelfAssessmentRoute.Main.route,
            navOptions = { navigateToMainScreen(this) }
        )
    }

    fun setBirthDate(date: Long) {
        updateState(selectedBirthDate = date)
    }

    /**
     * Stores the choice and then leaves the current destination.
     */
    fun setGender(gender: ChooserItemEntity) {
        updateState(selectedGender = gender)
        navigateBack()
    }

    /**
     * mapNotNull drops unanswered questions. With 5 questions and 4 answered, only 4 values are
     * sent, without their positions.
     */
    fun submitQuiz() {
        val currentGender = currentState.gender ?: return
        val currentBirthDate = currentState.birthDate ?: return
        submitSelfAssessmentQuizAnswers(
            currentGender,
            currentBirthDate,
            currentState.questions.mapNotNull { it.selectedAnswer?.value }
        )
            .onStart { updateState(showLoading = true) }
            .onEach {
                // Storing the result also clears loading through updateState's default. The Result
                // route is then opened, replacing Main.
                updateState(result = it)
                navigateTo(
                    route = SelfAssessmentRoute.Result.route,
                    navOptions = { navigateToMainPopUp(this) }
                )
            }
            .catch { updateState(error = it.extractErrorMessage()) }
            .launchIn(viewModelScope)
    }

    /**
     * Each question that has answers gets a title of the form "n of total", counted only over
     * questions with answers. Questions with no answers get null. For example, with 4 questions
     * where the second has no answers, total is 3 and the titles become [1/3, null, 2/3, 3/3].
     */
    fun loadQuiz() {
        getSelfAssessmentQuiz()
            .onStart { updateState(showLoading = true) }
            .onEach { quiz ->
                val answeredQuestions = quiz.filter { it.answers.isNotEmpty() }
                val titles = quiz.map { question ->
                    val answeredIndex = answeredQuestions.indexOfFirst { it.id == question.id }

                    if (question.answers.isNotEmpty() && answeredIndex != -1) {
                        TranslationsPrefService.forms.selfAssessmentQuestion.fillIndexedPlaceholders(
                            (answeredIndex + 1).toString(),
                            answeredQuestions.size.toString(),
                        )
                    } else {
                        null
                    }
                }

                updateState(questions = quiz, questionTitles = titles)
            }
            .onEach {
                // Runs after the state update above, so the quiz sheet opens with the questions
                // and titles already set.
                navigateTo(SelfAssessmentRoute.QuizSheet.route)
            }
            .catch {
                updateState(
                    error = it.extractErrorMessage()
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every parameter defaults to the current value except showLoading and error. Any call that
     * omits them therefore hides loading and clears the error. The take-test flag also defaults to
     * its current value, so once both inputs are set it stays enabled until a call passes false
     * with empty inputs, as goToMain does.
     */
    private fun updateState(
        selectedBirthDate: Long? = currentState.birthDate,
        selectedGender: ChooserItemEntity? = currentState.gender,
        enableTakeTestButton: Boolean = currentState.enableTakeTestButton,
        questions: List<SelfAssessmentQuestionEntity> = currentState.questions,
        questionTitles: List<String?> = currentState.questionTitles,
        result: SelfAssessmentResultEntity? = currentState.result,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                birthDate = selectedBirthDate,
                gender = selectedGender,
                // Enabled when requested, or once both birth date and gender are set
                enableTakeTestButton = if (enableTakeTestButton) true else selectedBirthDate != null && selectedGender != null,
                questions = questions,
                questionTitles = questionTitles,
                result = result,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * Pushes one update built from the current state. This clears loading and error and recomputes
     * the take-test button.
     */
    override fun onReady() {
        updateState()
    }
}
