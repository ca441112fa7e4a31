/*
 * On click, marks the rating as changed through the activity's rate manager, then starts a send
 * intent addressed to the contact address in string resources, with the subject resource and an
 * empty body.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.telretix.whatsaapp.cleaner.R;

class EmailFeedbackListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    EmailFeedbackListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before the intent starts, so it stays set even when no mail app can take
        // the intent.
        this.activity.rateManager.setRatingChanged(true);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.activity.getString(R.string.email_contact)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        // With no mail app, the tap only closes the dialog.
        try {
            this.activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }
}
