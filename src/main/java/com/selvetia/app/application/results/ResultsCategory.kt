/*
 * Names three result categories; fromCode picks one by entry position, not by code, and
 * out-of-range values throw.
 */
package com.selvetia.app.application.results

enum class ResultsCategory(private val code: Int) {

    DEFAULT(0),
    RESULT(1),
    SPORT(2);

    companion object {

        fun fromCode(code: Int) = entries[code]
    }
}
