// Stand-in for ASNE's com.github.gorbin.asne.core.listener.OnLoginCompleteListener.
package com.github.gorbin.asne.core.listener;

public interface OnLoginCompleteListener extends SocialNetworkListener {
    void onLoginSuccess(int socialNetworkID);
}
