/*
 * Opens the system share sheet with a fixed app link or with given text, starting the activity as
 * soon as an instance is built. The static helper looks for an installed app whose package matches
 * a fixed prefix and sends the link straight to it. If none is found, it shows a toast and falls
 * back to the plain link chooser.
 */
package ru.fenranor.lingo.game.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import java.util.List;

public class Share {

    private static String link = "http://share.example/app";
    private static String linkToImage = "http://files.example/share/share_image.png";

    /*CHOOSER*/
    public Share(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        // setType replaces the type set before it, so the intent goes out as text/plain.
        shareIntent.setType("image/*");
        shareIntent.setType("text/plain");

        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Shares any text through a chooser that has a prompt title.
     */
    public Share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "Выберите приложение..."));
    }

    /**
     * Checks if the Facebook app is available. If so, the share link is sent
     * to the Facebook app; otherwise a toast is shown and the general share
     * chooser is opened.
     */
    public static void testShareOnFacebook(Context context) {
        boolean facebookAppFound = false;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);

        // Lists only activities that handle the plain-text send intent by default. The loop pins
        // the intent to the first one whose package name begins with the checked prefix.
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                facebookAppFound = true;
                break;
            }
        }

        if (facebookAppFound) {
            context.startActivity(Intent.createChooser(shareIntent, null));
        } else {
            Toast.makeText(context, "no fb app", Toast.LENGTH_SHORT).show();
            // Falls back to the general link chooser through the first constructor.
            new Share(context);
        }
    }
}
