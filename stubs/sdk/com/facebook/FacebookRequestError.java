// Stand-in for Facebook SDK's com.facebook.FacebookRequestError: the error of a Graph request.
package com.facebook;

/**
 * Its toString is shorter than the library's, which also lists the HTTP status.
 */
public final class FacebookRequestError {
    private final int errorCode;
    private final String errorMessage;

    FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError{" + errorCode + ", " + errorMessage + "}";
    }
}
