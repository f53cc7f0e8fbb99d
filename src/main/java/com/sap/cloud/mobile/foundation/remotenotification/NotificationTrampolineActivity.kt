/*
 * Pass-through activity that hands each intent, whether received at creation or as a new intent,
 * to NotificationIntentHandler and then finishes.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class NotificationTrampolineActivity : AppCompatActivity() {
    lateinit var pushService: BasePushService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()

        NotificationIntentHandler.handleIntent(this, intent)

        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null new intent is ignored; the activity then closes only when onStop finishes it.
        if (intent == null) return

        NotificationIntentHandler.handleIntent(this, intent)

        finish()
    }

    /**
     * Finishing on stop keeps the activity out of the back stack.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

}
