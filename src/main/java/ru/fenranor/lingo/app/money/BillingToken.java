/*
 * Wraps one store product id with a flag that sends every billing call to either the subscription
 * side or the one-time purchase side of the anjlab BillingProcessor. getDetails, isPurchased and
 * purchase all branch on that flag. isPurchased also talks to the server through REST: with a
 * local transaction it reports the purchase, and without one it asks whether the user is already
 * premium and may update Controller.
 */
package ru.fenranor.lingo.app.money;

import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.PremiumResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillingToken {
    private boolean subscription = false;
    private String token;

    public BillingToken(boolean subscription, String token) {
        this.subscription = subscription;
        this.token = token;
    }

    public SkuDetails getDetails( BillingProcessor bp ) {
        if (this.subscription) {
            return bp.getSubscriptionListingDetails(this.token);
        }
        return bp.getPurchaseListingDetails(this.token);
    }

    /**
     * Returns at once, based on the transaction details the BillingProcessor holds. The server
     * request runs on the io scheduler and its reply is handled later on the main thread, so that
     * reply cannot change this return value.
     */
    public boolean isPurchased(BillingProcessor bp ) {
        TransactionDetails details;
        if (this.subscription) {
            details = bp.getSubscriptionTransactionDetails(this.token);
        } else {
            details = bp.getPurchaseTransactionDetails(this.token);
        }

        if(details != null) {
            // Purchase time is sent in seconds, so a Date of 1,700,000,000,500 ms becomes
            // 1,700,000,000; the product id and the store's purchase token go with it.
            REST.getInstance().purchase
                    .checkPurchase(Controller.getInstance().auth.getUserId(), "android",
                            details.purchaseInfo.purchaseData.purchaseTime.getTime() / 1000L, token,
                            details.purchaseToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new REST.RESTSubscriber<PremiumResponse>("send purchase") {
                        @Override
                        public void onNext(PremiumResponse uploadResponse) {
                            Log.i("TAG123", "onNext: " + uploadResponse.is_premium);
                        }
                    });
        } else {
            // With no local transaction only the user id is sent. A reply with is_premium == 1
            // marks the app purchased, and any other reply leaves the flag as it was.
            REST.getInstance().purchase
                    .checkPurchase(Controller.getInstance().auth.getUserId(), null, 0L, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new REST.RESTSubscriber<PremiumResponse>("check purchase") {
                        @Override
                        public void onNext(PremiumResponse res) {
                            if (res.is_premium == 1) {
                                Controller.getInstance().setPurchased(true);
                            }
                        }
                    });
        }

        return details != null;
    }

    public void purchase(BaseActivity activity, BillingProcessor bp) {
        if (this.subscription) {
            bp.subscribe(activity, this.token);
        } else {
            bp.purchase(activity, this.token);
        }
    }

    @Override
    public String toString() {
        return String.format("%s-%s", this.subscription ? "subscription" : "purchase", this.token);
    }
}
