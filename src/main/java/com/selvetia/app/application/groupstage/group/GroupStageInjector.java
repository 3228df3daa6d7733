/*
 * Declares the injection method that the group stage base fragment casts its component to and
 * calls with itself.
 */
package com.selvetia.app.application.groupstage.group;

import androidx.annotation.NonNull;

public interface GroupStageInjector {
  void inject(@NonNull GroupMatchesFragment fragment);
}
