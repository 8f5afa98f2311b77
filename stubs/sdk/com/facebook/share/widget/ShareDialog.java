// Stand-in for Facebook SDK's com.facebook.share.widget.ShareDialog. Facebook (its app or its web
// dialog) cannot be reached here: canShow answers false, and a share shown anyway ends in onError.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    /**
     * Ignores the manager; the SDK delivers results through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook cannot be reached to share " + content.getContentUrl()));
        }
    }
}
