/*
 * Shows a dialog on the given activity with the caller's title and message, offering to download
 * an app. The positive button opens the app's store page; cancel only closes the dialog.
 */
package com.meizu.flyme.indpay.process.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meizu.flyme.indpay.process.R;

/**
 * Offers to install an app the chosen pay way needs, from the Meizu app store (or any market).
 */
public class AppDownloader {

    public static void downloadFromMStore(final Activity activity, String title, String message, final String packageName) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.ind_pay_go_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(activity, packageName);
                    }
                })
                .show();
    }

    private static void openStore(Activity activity, String packageName) {
        // Two detail-page links for the same package: the mstore: scheme is tried first, and the
        // standard market: scheme is the fallback.
        Intent mstore = new Intent(Intent.ACTION_VIEW, Uri.parse("mstore://details?package_name=" + packageName));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(mstore);
        } catch (Exception e) {
            // Reached when no activity handles the first link; if the market link fails too,
            // nothing happens and the user sees no message.
            try {
                activity.startActivity(market);
            } catch (Exception ignored) {
            }
        }
    }
}
