/*
 * Applies each emitted widget list to the view model, whose widgets collection is the state shared
 * between seeding and updating. When that collection is empty, the emitted list is copied into it
 * and the model state is reset. Then each emitted widget's content is requested from the model
 * through the process call for its type, and any non-null result replaces the entry with the same
 * id. Two jackpot widget types also write extra data into the model before their entry is
 * replaced.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import app.home.widgets.WidgetContent
import app.util4.replaceContents
import app.util4.replaceMatching
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the lobby widget list and refreshes the content of each widget in the view model.
 */
class WidgetListCollector(
    private val model: CULobbyWidgetBasedViewModel
) : FlowCollector<List<WidgetContent>> {

    /**
     * Seeding depends only on the model's list being empty, not on which emission this is. An
     * empty emission onto an empty list therefore still resets state, and once the list holds
     * entries, later lists are never copied in. For example, a three-widget list arriving while
     * the model holds two widgets skips seeding, and only its three widgets are processed and
     * matched by id. Matching uses the id of the returned widget, not the id that was passed to
     * the process call.
     */
    override suspend fun emit(value: List<WidgetContent>) {
        /**
         * The first emitted list fills the empty widget list and resets the state.
         */
        if (model.widgets.isEmpty()) {
            // Seeding runs before the loop, so the id-based replacements below work against the
            // freshly filled list.
            model.widgets.replaceContents(value)
            model.resetState()
        }
        /**
         * Loads the content for each widget by its [id] and replaces the widget
         * with the same id by the loaded one.
         */
        value.forEach { widget ->
            when (widget) {
                is WidgetContent.Banner -> model.processBanner(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.GroupGames -> model.processGroupGames(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.DirectJackpots -> model.processDirectJackpots(widget.id)?.let { update ->
                    model.setDirectJackpotContent(widget.id, update.content)
                    // The jackpot content is stored under the widget id before the entry is
                    // replaced. A null result from the process call skips both steps.
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.ProviderGames -> model.processProviderGames(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.Providers -> model.processProviders(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.RelumJackpots -> model.processRelumJackpots(widget.id)?.let { update ->
                    model.setRelumSetId(widget.id, update.setId)
                    // The set id is recorded under the widget id before replacement. This branch
                    // and the direct jackpot branch are the only ones that write model state
                    // beyond the widget list.
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.SingleGame -> model.processSingleGame(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.ThemedGames -> model.processThemedGames(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.SelvaBexByCategory -> model.processSelvaBexByCategory(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.SelvaBexByTime -> model.processSelvaBexByTime(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }

                is WidgetContent.CategoryGroup -> model.processCategoryGroup(widget.id)?.let { update ->
                    model.widgets.replaceMatching(
                        condition = { it.id == update.id },
                        newValue = { update }
                    )
                }
            }
        }
    }
}
