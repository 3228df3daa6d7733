package com.selvetia.app.utils;

import format.ToIntConverter;

public final class IntegerConverter implements ToIntConverter {

    @Override
    public int convert(Integer input) {
        // The boxed input is passed through as is.
        return SportIcons.resolveSportIcon(input);
    }
}
