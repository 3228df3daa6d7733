/*
 * Casts the producer's result to ViewModelStoreOwner; any other value, null included, makes the
 * cast throw.
 */
package app.registration

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val producer: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = (producer.invoke() as ViewModelStoreOwner)
}
