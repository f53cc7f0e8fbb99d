package com.melrivik.digiparts.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melrivik.digiparts.activity.login.LoginActivity;

/**
 * An alert built from its arguments: title, message, positive and negative button texts (an empty
 * negative text shows no such button) and "from", the caller. From "onUserInteraction" (the
 * session expired) it cannot be dismissed, and its button leads back to the login screen.
 */
public class ShowAlertDialog extends DialogFragment {

    private Context context;

    public ShowAlertDialog() {
    }

    public ShowAlertDialog(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean sessionExpired = "onUserInteraction".equals(args.getString("from"));
        setCancelable(!sessionExpired);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positive"), (dialog, which) -> {
                    if (sessionExpired) {
                        Intent intent = LoginActivity.getStartIntent(context != null ? context : requireActivity());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                });
        String negative = args.getString("negative");
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, (dialog, which) -> dialog.dismiss());
        }
        return builder.create();
    }
}
