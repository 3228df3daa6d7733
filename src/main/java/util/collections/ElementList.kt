package util.collections

import androidx.collection.SparseArrayCompat

/**
 * Elements keyed by their int id: matches, stakes, tree references and profits.
 */
open class ElementList<E> : SparseArrayCompat<E>()
