// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult (no store here).
package com.android.billingclient.api;

/** The answer code of a billing call, with a message for the log. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /**
     * Play Billing offers BillingResult.newBuilder(); this stub does not.
     */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{" + responseCode + ", " + debugMessage + "}";
    }
}
