package com.selvetia.casino.domain.usecases.footer;

import df0.b_2;

public interface FooterUseCase {

    /**
     * The result is an untyped Object, so callers must cast it themselves.
     */
    Object load(b_2 $completion);
}
