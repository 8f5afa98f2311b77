// Stand-in for Android Social Networks Extended (ASNE) com.github.gorbin.asne.core.SocialNetwork: the
// members the old screens call on a network; each concrete network (none is named by the app's code)
// supplies login, person and posting.
package com.github.gorbin.asne.core;

import android.os.Bundle;

import com.github.gorbin.asne.core.listener.OnLoginCompleteListener;
import com.github.gorbin.asne.core.listener.OnPostingCompleteListener;
import com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener;

public abstract class SocialNetwork {
    protected OnRequestSocialPersonCompleteListener currentPersonListener;

    public abstract int getID();

    public abstract boolean isConnected();

    public abstract void requestLogin(OnLoginCompleteListener onLoginCompleteListener);

    /** Asks for the signed-in person; the answer goes to the listener set below. */
    public abstract void requestCurrentPerson();

    public abstract void requestPostLink(Bundle bundle, String message, OnPostingCompleteListener onPostingCompleteListener);

    public void setOnRequestCurrentPersonCompleteListener(OnRequestSocialPersonCompleteListener listener) {
        this.currentPersonListener = listener;
    }
}
