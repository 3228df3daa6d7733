/*
 * Runs fragment transactions: popping the back stack, and adding or replacing a fragment in a
 * container with optional enter and exit animations. addFragment, addFragmentWithAnimation and
 * replaceFragment all go through commitFragment. That method applies the animation, chooses add or
 * replace, records a back-stack entry and commits, falling back to commitAllowingStateLoss.
 * replaceFragmentByTag follows the same steps, but first removes any added fragment that already
 * holds the tag.
 */
package com.selvetia.app.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvetia.melbetgh.R

object FragmentNavigator {

   @JvmField
   var enabled = false

   @JvmStatic
   fun popBackStackIfAny(fragmentManager: FragmentManager) {
      // Pops only when the back stack has an entry.
      if (fragmentManager.backStackEntryCount > 0) {
         fragmentManager.popBackStack()
      }
   }

   @JvmStatic
   fun addFragment(fragment: Fragment, supportFragmentManager: FragmentManager, container: Int, add: Boolean) {
      // The add flag controls both add versus replace and the back stack. A replace made through
      // this method therefore never gets a back-stack entry.
      commitFragment(
         fragment = fragment,
         fm = supportFragmentManager,
         containerId = container,
         isAdd = add,
         addToBackStack = add,
         animType = 0
      )
   }

   @JvmStatic
   fun addFragmentWithAnimation(
      fragment: Fragment,
      fm: FragmentManager,
      containerId: Int,
      add: Boolean,
      animType: Int
   ) {
      commitFragment(
         fragment = fragment,
         fm = fm,
         containerId = containerId,
         isAdd = add,
         addToBackStack = add,
         animType = animType
      )
   }

   /**
    * Replaces the container's fragment, putting the change on the back stack when asked.
    */
   @JvmStatic
   @JvmOverloads
   fun replaceFragment(
      fragment: Fragment,
      supportFragmentManager: FragmentManager,
      container: Int,
      addToBackStack: Boolean,
      animType: Int = 0
   ) = commitFragment(fragment, supportFragmentManager, container, false, addToBackStack, animType)

   fun commitFragment(
      fragment: Fragment,
      fm: FragmentManager,
      containerId: Int,
      isAdd: Boolean,
      addToBackStack: Boolean,
      animType: Int
   ) {
      val fragmentTransaction = fm.beginTransaction()

      // A fragment that is already added and wanted on the back stack is only shown. It gets no
      // animation, no add or replace, and no new back-stack entry.
      if (fragment.isAdded && addToBackStack) {
         fragmentTransaction.show(fragment).commit()
         return
      }

      // Types 1 and 2 slide horizontally and use the same pair of animations for push and pop.
      // Types 3 and 4 are vertical mirrors of each other, with pop animations that differ from
      // push. Any other value, such as 0, sets no animation.
      when (animType) {
         1 -> fragmentTransaction.setCustomAnimations(
             /* enter = */ R.anim.enter_left,
             /* exit = */ R.anim.exit_left,
             /* popEnter = */ R.anim.enter_left,
             /* popExit = */ R.anim.exit_left
         )
         2 -> fragmentTransaction.setCustomAnimations(
             R.anim.enter_right,
             R.anim.exit_right,
             R.anim.enter_right,
             R.anim.exit_right
         )
         3 -> fragmentTransaction.setCustomAnimations(
             R.anim.enter_top,
             R.anim.exit_bottom,
             R.anim.enter_bottom,
             R.anim.exit_top
         )
         4 -> fragmentTransaction.setCustomAnimations(
             R.anim.enter_bottom,
             R.anim.exit_top,
             R.anim.enter_top,
             R.anim.exit_bottom
         )
      }

      if (isAdd) {
         // An added fragment is tagged, and its back-stack entry named, with the class simple
         // name. A replacing fragment gets a null tag, so findFragmentByTag cannot find it by that
         // name.
         fragmentTransaction.add(containerId, fragment, fragment.javaClass.simpleName)
      } else {
         fragmentTransaction.replace(containerId, fragment, null)
      }

      if (addToBackStack) {
         fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
      }

      // If commit() throws IllegalStateException, commitAllowingStateLoss() is tried. A second failure is only printed, so no
      // exception reaches the caller.
      try {
         fragmentTransaction.commit()
      } catch (e: IllegalStateException) {
         try {
            fragmentTransaction.commitAllowingStateLoss()
         } catch (e2: IllegalStateException) {
            e2.printStackTrace()
         }
      }
   }

   @JvmStatic
   fun replaceFragmentByTag(
      fragment: Fragment,
      fm: FragmentManager,
      tag: String?,
      containerId: Int,
      add: Boolean
   ) {
      var fragmentTransaction = fm.beginTransaction()

      val fragmentWithTag = fm.findFragmentByTag(tag)
      // The removal is committed in its own transaction before a new one begins. This commit is
      // not covered by the try/catch below.
      if (fragmentWithTag != null && fragmentWithTag.isAdded) {
         fragmentTransaction.remove(fragmentWithTag).commit()
         fragmentTransaction = fm.beginTransaction()
      }

      // When add is true, the fragment is added under the tag and gets a back-stack entry with the
      // same name. When it is false, the fragment replaces the container's content with no tag and
      // no back-stack entry.
      if (add) {
         fragmentTransaction.add(containerId, fragment, tag)
      } else {
         fragmentTransaction.replace(containerId, fragment, null)
      }

      if (add) {
         fragmentTransaction.addToBackStack(tag)
      }

      // Uses the same two-step commit fallback as commitFragment.
      try {
         fragmentTransaction.commit()
      } catch (e: IllegalStateException) {
         try {
            fragmentTransaction.commitAllowingStateLoss()
         } catch (e2: IllegalStateException) {
            e2.printStackTrace()
         }
      }
   }
}
