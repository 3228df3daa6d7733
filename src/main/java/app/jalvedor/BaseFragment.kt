package app.jalvedor

import androidx.fragment.app.Fragment
import obnetro.JalveDorShareBetData

/**
 * Subclasses must return their JalveDorShareBetData from getViewModel.
 */
abstract class BaseFragment : Fragment() {
    abstract fun getViewModel(): JalveDorShareBetData
}
