package app.cashout

import androidx.fragment.app.Fragment
import app.util4.orZero
import q8.a_2

class FragmentListPagerAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : a_2(fragment) {
    
    /**
     * position must lie in 0 until fragments.size; other values throw IndexOutOfBoundsException.
     */
    override fun g(position: Int): Fragment {
        return fragments[position]
    }
    
    override fun getItemCount(): Int {
        return fragments.size.orZero()
    }
}
