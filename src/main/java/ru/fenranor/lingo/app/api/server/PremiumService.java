package ru.fenranor.lingo.app.api.server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.PremiumResponse;

import rx.Observable;

/**
 * Purchase verification endpoint.
 */
public interface PremiumService {

    /**
     * Check purchased.
     *
     * @param user_id             the user id
     * @param os                  the os
     * @param purchaseTime        the purchase time
     * @param purchaseToken       the purchase token
     * @param googleSubscriptionId the google subscription id
     * @return the observable
     */
    @FormUrlEncoded
    @POST("?a=check_purchase")
    Observable<PremiumResponse> checkPurchase(
            @Field("user_id") long user_id,
            @Field("os") String os,
            @Field("android_purchase_time") long purchaseTime,
            @Field("android_product_id") String purchaseToken,
            @Field("receipt") String googleSubscriptionId
    );
}
