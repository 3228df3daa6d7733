package app.lifecycle

import kotlin.reflect.KClass

/**
 * Returns the qualified name of this class.
 */
internal fun KClass<*>.qualifiedNameOf(): String? = qualifiedName
