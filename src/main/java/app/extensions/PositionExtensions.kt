package app.extensions

import pager.PagerController

/**
 * Example: size 1000, space 300 and offset 50 give 750.
 */
fun PagerController.remainingSpace(space: Int): Float =
    this.size() - space + this.offset()
