/*
 * Stand-in for the Talk-Me online chat SDK's activity (com.sofit.onlinechatsdk), which no registry
 * serves here; not the SDK's code: a plain activity that hosts a ChatView.
 */
package com.sofit.onlinechatsdk

import android.app.Activity

open class ChatActivity : Activity()
