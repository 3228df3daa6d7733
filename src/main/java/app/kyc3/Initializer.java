package app.kyc3;

import df0.b_2;

public interface Initializer {
    Object initialize(b_2 continuation);
}
