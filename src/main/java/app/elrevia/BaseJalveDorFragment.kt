package app.elrevia

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of a bet slip page whose views are bound by a binding of type T.
 */
abstract class BaseJalveDorFragment<T : ViewBinding> : Fragment()
