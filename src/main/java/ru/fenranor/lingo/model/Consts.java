package ru.fenranor.lingo.model;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.app.picasso.SecureType;
import ru.fenranor.lingo.app.money.BillingToken;

/**
 * App-wide constants.
 */
public final class Consts {

    /**
     * Folder the card images are unpacked into and loaded from.
     */
    public static final String PATH_TO_IMAGES = imagesDir(LingoApp.getContext()).getAbsolutePath();

    /**
     * Read permissions asked for at Facebook sign-in: the profile gives id, name and link, and the
     * e-mail is asked for separately.
     */
    public static final List<String> FACEBOOK_PERMISIONS =
            Collections.unmodifiableList(Arrays.asList("public_profile", "email"));

    /** The premium subscription the older offer screen (GiftActivity) sells: the first of InAppClient's products. */
    public static final BillingToken TOKEN = new BillingToken(true, "lingo.subscription2.1month");

    private Consts() {
    }

    /**
     * This runs once while Consts is being loaded, so LingoApp.getContext() must already return a
     * context before Consts is first touched.
     */
    private static File imagesDir(Context context) {
        // This is null when shared storage is unavailable; the app-private files folder is used
        // instead.
        File external = context.getExternalFilesDir("images");
        File dir = external != null ? external : new File(context.getFilesDir(), "images");
        // The result is ignored. It is false when the folder already exists, which is the usual
        // case after the first run.
        dir.mkdirs();
        return dir;
    }

    /**
     * Access of a category or a lesson: free, only for subscribers, or unlocked by sharing.
     */
    public enum Content {
        FREE,
        PAID,
        SHARE
    }

    /**
     * The old lesson kinds, by their index on the lesson type screen.
     */
    public enum Lessons {
        /**
         * These must stay in screen order, since reordering changes which kind an index gives.
         */
        LEARN,
        STUDY,
        TYPE,
        CHOOSE,
        LISTEN,
        CHECK;

        /**
         * The index is the declaration order. An index outside 0..5 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Lessons getByIndex(int index) {
            return values()[index];
        }
    }

    /**
     * How card image paths are turned into image URIs: the images are stored as plain files.
     */
    public static final class Secure {
        public static final SecureType TYPE = SecureType.DIRECT;

        private Secure() {
        }
    }

    /**
     * The dictionary language used until one is chosen (language id 2).
     */
    public static final class DefaultDictionary {
        public static final String CODE = "en";
        public static final String NAME = "English";

        private DefaultDictionary() {
        }
    }
}
