// Stand-in for ASNE's com.github.gorbin.asne.core.listener.OnPostingCompleteListener.
package com.github.gorbin.asne.core.listener;

public interface OnPostingCompleteListener extends SocialNetworkListener {
    void onPostSuccessfully(int socialNetworkID);
}
