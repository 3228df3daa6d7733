package com.selvetia.app.application.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import app.promo.AppTheme

/**
 * The compose-only main page that ActivityRouter opens in place of MainActivity when appMainFlag
 * is on. Its fields are filled through AppMainActivityInjector by Hilt_AppMainActivity.
 */
class AppMainActivity : Hilt_AppMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {}
            }
        }
    }

    companion object Launcher {
        /**
         * Starts the activity in a fresh task, clearing the existing one; no extras are passed on.
         */
        fun start(context: Context) {
            val intent = Intent(context, AppMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
