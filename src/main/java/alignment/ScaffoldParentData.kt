package alignment

import app.coroutine.c_2

/**
 * A data class, so two instances with equal alignment compare equal.
 */
internal data class ScaffoldParentData(
    var alignment: c_2?
)
