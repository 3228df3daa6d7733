package app.elrevia

import androidx.fragment.app.Fragment

/**
 * Base of the auto-bet slip pages that the auto-bet pager shows.
 */
abstract class BaseFragment : Fragment()
