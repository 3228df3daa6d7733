package app.jalvedor.api

import app.jalvedor.model.BetAmountViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoriteBetsProviderImpl @Inject constructor(
    private val repository: JalvedorStateSource
) : StateFlowProvider {
    override operator fun invoke(): Flow<List<BetAmountViewModel>> = flow {
        // Every stored emission yields a fresh four-item list. Missing positions use defaults and
        // extra ones are ignored, so [5.0] gives [5.0, FAVORITE2, FAVORITE3, max].
        repository.getStateFlow().collect {
            val betAmountViewModels = mutableListOf<BetAmountViewModel>()

            // Create the first BetAmountViewModel from the stored value, falling back to FAVORITE1
            betAmountViewModels.add(BetAmountViewModel(it.getOrNull(0) ?: BuildConfigApp.FAVORITE1, BuildConfigApp.FAVORITE1))

            // Create the second BetAmountViewModel from the stored value, falling back to FAVORITE2
            betAmountViewModels.add(BetAmountViewModel(it.getOrNull(1) ?: BuildConfigApp.FAVORITE2, BuildConfigApp.FAVORITE2))

            // Create the third BetAmountViewModel from the stored value, falling back to FAVORITE3
            betAmountViewModels.add(BetAmountViewModel(it.getOrNull(2) ?: BuildConfigApp.FAVORITE3, BuildConfigApp.FAVORITE3))

            // Create the fourth BetAmountViewModel with a fixed value of -1
            val BetAmountViewModel = BetAmountViewModel(-1.0, -1.0)
            // The -1.0 entry carries the translated max label, read again on every emission.
            BetAmountViewModel.inputValue = TranslationsPrefService.sportTranslations.jalvedorMax
            betAmountViewModels.add(BetAmountViewModel)

            // toList emits a copy, never the list being built.
            emit(betAmountViewModels.toList())
        }
    }
}
