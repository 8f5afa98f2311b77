// Stand-in for Android Social Networks Extended (ASNE) com.github.gorbin.asne.core.SocialNetworkException.
package com.github.gorbin.asne.core;

public class SocialNetworkException extends RuntimeException {
    public SocialNetworkException(String message) {
        super(message);
    }
}
