package com.selvetia.casino.domain.usecases.footer;

import footer2.FooterSection;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FooterUseCase {

    /**
     * A suspend function: Kotlin callers get the footer sections.
     */
    Object load(Continuation<? super List<FooterSection>> $completion);
}
