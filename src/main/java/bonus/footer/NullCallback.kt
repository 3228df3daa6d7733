/*
 * A function object that ignores its argument and always returns null.
 */
package bonus.footer

private object NullCallback : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
