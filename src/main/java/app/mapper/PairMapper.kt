package app.mapper

import app.source.PairSource
import app.target.PairTarget

/**
 * The two values trade places: the source's first becomes the target's second.
 */
fun PairSource.toPair(): PairTarget =
    PairTarget(first = second, second = first)
