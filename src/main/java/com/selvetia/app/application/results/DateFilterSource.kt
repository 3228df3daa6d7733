package com.selvetia.app.application.results

/** The screen a set of date filters is offered on. */
enum class DateFilterSource {
    SPORT,
}
