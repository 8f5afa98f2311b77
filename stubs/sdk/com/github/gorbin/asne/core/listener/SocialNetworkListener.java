// Stand-in for ASNE's base social-network listener (the shared onError callback of its listeners).
package com.github.gorbin.asne.core.listener;

public interface SocialNetworkListener {
    void onError(int socialNetworkID, String requestID, String errorMessage, Object data);
}
