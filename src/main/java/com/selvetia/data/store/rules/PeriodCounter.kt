package com.selvetia.data.store.rules

/**
 * Interface for checking if a rule dialog should be shown based on specific conditions.
 */
interface PeriodCounter {

    /**
     * Determines whether the rule dialog can be shown based on the provided parameters.
     *
     * @param data The [BusinessRulesDialogParamsData] containing the parameters for the rule dialog.
     * @return `true` if the rule dialog can be shown, `false` otherwise.
     */
    fun canShow(data: BusinessRulesDialogParamsData): Boolean
}
