/*
 * Drives a declarations screen: it loads the user's declaration data, tracks which declaration and
 * source options the user picks, and saves those picks. Data from getUserDeclarationsData flows
 * through observeDeclarations into a single DeclarationsState, and every later change goes through
 * updateState, so the selection, chosen options and submit flag live only in that state. The user
 * opens the submit route with selectDeclaration or submitDeclarations, then edits options with
 * toggleOption and updateFreeTextOption. Each edit recomputes whether submitting is allowed, and
 * saveDeclarations stores the options and reloads the data.
 */
package com.selvetia.casino.feature.declaration

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.routing.DeclarationsRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import declaration.DeclarationEntity
import declaration.DeclarationEntity.DeclarationItem
import declaration.DeclarationEntity.SourceItem
import declaration.DeclarationEntity.SourceOption
import app.declaration.ui.DeclarationsState
import app.declaration.ui.isSameDeclaration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetUserDeclarationsData
import usecase.SaveUserDeclarationSources

class DeclarationsViewModel(
    private val getUserDeclarationsData: GetUserDeclarationsData,
    private val saveUserDeclarationSources: SaveUserDeclarationSources,
    private val eventDelegate: EventDelegate,
) : BaseMviEventBasedViewModel<DeclarationsState>() {

    override val initialState: DeclarationsState by lazy {
        createInitialState()
    }

    init {
        observeDeclarations()
    }

    private fun createInitialState() = DeclarationsState(
        currentRoute = DeclarationsRoute.DeclarationsListRoute,
    )

    /**
     * The loading flag is raised when collection starts. Each emitted entity sends the screen back
     * to the list route and clears the selection, chosen options, submit flag and error, so a
     * reload discards any edit in progress. Errors are only printed.
     */
    private fun observeDeclarations() {
        getUserDeclarationsData()
            .flowOn(Dispatchers.IO)
            .onStart {
                updateState(showLoading = true)
            }
            .onEach { state ->
                updateState(
                    currentRoute = DeclarationsRoute.DeclarationsListRoute,
                    declarationData = state,
                    selectedDeclaration = null,
                    chosenOptions = emptyMap(),
                    enableSubmitButton = false,
                    showLoading = false,
                    error = null,
                )
            }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    /**
     * Route, data, selection, options and submit flag keep their current values unless passed.
     * showLoading and error instead default to false and null, so any call that omits them clears
     * the loading indicator and the error.
     */
    private fun updateState(
        currentRoute: DeclarationsRoute = currentState.currentRoute,
        declarationData: DeclarationEntity? = currentState.declarationData,
        selectedDeclaration: DeclarationItem? = currentState.selectedDeclaration,
        chosenOptions: Map<SourceItem, List<SourceOption>> = currentState.chosenOptions,
        enableSubmitButton: Boolean = currentState.enableSubmitButton,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                currentRoute = currentRoute,
                declarationData = declarationData,
                selectedDeclaration = selectedDeclaration,
                chosenOptions = chosenOptions,
                enableSubmitButton = enableSubmitButton,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * Only sources flagged isMultiselection are checked, and if there are none the result is true.
     * Each checked source needs at least one chosen option. Any chosen free-text option, meaning
     * one with a null sourceId, must have a non-blank customValue: [free text ""] fails, while
     * [option with sourceId 5] passes.
     */
    private fun isAllRequiredSelected(selected: Map<SourceItem, List<SourceOption>>): Boolean {
        val sources = currentState.declarationData?.sources?.filter {
            it.isMultiselection
        }.orEmpty()
        return sources.all { source ->
            val selectedOptions = selected[source]
            if (selectedOptions.isNullOrEmpty()) return@all false
            val freeTextOptions = selectedOptions.filter { it.sourceId == null }
            if (freeTextOptions.isEmpty()) return@all true
            freeTextOptions.all { !it.customValue.isNullOrBlank() }
        }
    }

    /**
     * Starts the submit flow for a specific declaration with no options chosen yet.
     */
    fun selectDeclaration(item: DeclarationItem) {
        viewModelScope.launch {
            updateState(
                selectedDeclaration = item,
                chosenOptions = emptyMap(),
            )
            navigate(DeclarationsRoute.SubmitDeclarationsRoute.route)
        }
    }

    /**
     * Opens the same submit route as selectDeclaration but with no declaration selected, so
     * saveDeclarations will send -1.
     */
    fun submitDeclarations() {
        viewModelScope.launch {
            updateState(
                selectedDeclaration = null,
                chosenOptions = emptyMap(),
            )
            navigate(DeclarationsRoute.SubmitDeclarationsRoute.route)
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * The free-text template is the source's first option with a null sourceId, and the method
     * does nothing if the source has none.
     */
    fun updateFreeTextOption(source: SourceItem, updatedValue: String) {
        val chosenOptions = currentState.chosenOptions.toMutableMap()
        val selectedOptionsForSource = chosenOptions[source].orEmpty()
        val freeTextTemplate = source.options.firstOrNull { it.sourceId == null } ?: return
        // A new free-text option is created when none is chosen yet. Otherwise every existing
        // free-text option gets the new text, so typing never adds duplicates.
        val shouldCreateFreeTextOption = selectedOptionsForSource.isEmpty() || selectedOptionsForSource.all { it.sourceId != null }
        if (shouldCreateFreeTextOption) {
            val newFreeTextOption = freeTextTemplate.copy(customValue = updatedValue)
            // For required sources the free-text option is added beside any picked options. For
            // other sources it replaces them, so choosing free text deselects a picked option.
            val updatedSelection = if (source.isRequired) {
                selectedOptionsForSource + newFreeTextOption
            } else {
                listOf(newFreeTextOption)
            }
            chosenOptions[source] = updatedSelection
        } else {
            chosenOptions[source] = selectedOptionsForSource.map { option ->
                if (option.sourceId == null) option.copy(customValue = updatedValue) else option
            }
        }
        updateState(chosenOptions = chosenOptions, enableSubmitButton = isAllRequiredSelected(chosenOptions))
    }

    /**
     * Loading and error are passed through explicitly because updateState would otherwise reset
     * them.
     */
    fun selectRoute(route: String?) {
        updateState(
            currentRoute = DeclarationsRoute.findByRoute(route),
            showLoading = currentState.showLoading,
            error = currentState.error,
        )
    }

    fun toggleOption(source: SourceItem, option: SourceOption) {
        val selected = currentState.chosenOptions.toMutableMap()
        val current = selected[source].orEmpty().toMutableList()
        // Required sources behave as multi-select toggles: a matching option, as judged by
        // isSameDeclaration, is removed, and otherwise the option is appended.
        if (source.isRequired) {
            val existing = current.any {
                isSameDeclaration(it, option)
            }
            if (existing) {
                current.removeIf { isSameDeclaration(it, option) }
                selected[source] = current
                updateState(chosenOptions = selected, enableSubmitButton = isAllRequiredSelected(selected))
                return
            } else {
                selected[source] = current + option
            }
        } else {
            // Other sources hold exactly one option, so picking the same option again keeps it
            // selected rather than clearing it.
            selected[source] = listOf(option)
        }
        updateState(chosenOptions = selected, enableSubmitButton = isAllRequiredSelected(selected))
    }

    /**
     * Falls back to -1 when no declaration is selected.
     */
    fun saveDeclarations() {
        val selectedDeclaration = currentState.selectedDeclaration?.id ?: -1L
        saveUserDeclarationSources.save(selectedDeclaration, currentState.chosenOptions)
            .flowOn(Dispatchers.IO)
            .onEach {
                observeDeclarations()
                navigateBack()
            }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }
}
