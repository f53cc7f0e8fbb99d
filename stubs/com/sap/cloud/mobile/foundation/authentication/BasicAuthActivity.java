/*
 * Stand-in for the SDK's basic-authentication sign-in screen (sign-in UI is not rebuilt here).
 * Only the class is given: the push service names it among the screens where no foreground
 * notification is shown.
 */
package com.sap.cloud.mobile.foundation.authentication;

import androidx.appcompat.app.AppCompatActivity;

public class BasicAuthActivity extends AppCompatActivity {
}
