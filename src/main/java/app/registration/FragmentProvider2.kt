/*
 * Function that always returns the fragment it was constructed with.
 */
package app.registration

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
