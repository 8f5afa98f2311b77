// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient. There is no Play
// store here: the stand-in store (StandIn) lists the app's subscription products with plain prices
// and holds no purchase, so the user is unpaid, until a test's own call records one
// (StandIn.recordPurchase), which reaches the PurchasesUpdatedListener as the library delivers it.
// A launched purchase flow waits for the buyer; StandIn.cancelPurchaseFlow() is the user backing out
// (USER_CANCELED). Answers come at once, on the calling thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;
    /** Product of a launched purchase flow that waits for the buyer; null when none is open. */
    private String openFlowProductId;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here; Play Billing's build() throws IllegalArgumentException when it
     * is null.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Never calls onBillingServiceDisconnected, which Play Billing calls when its service
     * connection drops; ready stays true until endConnection or StandIn.reset.
     */
    public void startConnection(BillingClientStateListener listener) {
        synchronized (StandIn.LOCK) {
            ready = true;
            StandIn.CLIENTS.add(this);
        }
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, "connected to the stand-in store"));
    }

    /**
     * After this, startConnection connects the same client again, whereas Play Billing refuses to
     * reuse a client once it is closed.
     */
    public void endConnection() {
        synchronized (StandIn.LOCK) {
            ready = false;
            openFlowProductId = null;
            StandIn.CLIENTS.remove(this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), Collections.<ProductDetails>emptyList());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = StandIn.CATALOGUE.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    /** The purchases of the given product type (ProductType) that the store holds. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
            return;
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), StandIn.purchasesOf(productType));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        boolean known = StandIn.acknowledge(params.getPurchaseToken());
        listener.onAcknowledgePurchaseResponse(known
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token"));
    }

    /**
     * Opens the purchase flow for the product and offer named; the flow then waits for the buyer
     * (StandIn.recordPurchase or StandIn.cancelPurchaseFlow).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is not used and no purchase screen opens; the flow only waits for
        // StandIn.recordPurchase or StandIn.cancelPurchaseFlow.
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product to buy");
        }
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            if (item.productDetails == null || !StandIn.hasOffer(item.productDetails.getProductId(), item.offerToken)) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "unknown product or offer token");
            }
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        synchronized (StandIn.LOCK) {
            if (StandIn.ownedRecord(productId) != null) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "already owned: " + productId);
            }
            openFlowProductId = productId;
        }
        return result(BillingResponseCode.OK, "purchase flow open for " + productId);
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "startConnection first");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases(), where Play Billing's
         * build() throws IllegalArgumentException; a null listener here only makes recordPurchase
         * and cancelPurchaseFlow skip this client.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * The stand-in store: its catalogue (the app's subscriptions) and the purchases of this device's
     * account, which only a test's own call adds. Test hooks: recordPurchase, cancelPurchaseFlow,
     * purchases, reset.
     */
    public static final class StandIn {
        static final Object LOCK = new Object();
        static final Map<String, ProductDetails> CATALOGUE = new LinkedHashMap<>();
        static final Set<BillingClient> CLIENTS = new LinkedHashSet<>();
        private static final List<Record> PURCHASES = new ArrayList<>();

        static {
            subscription("lingo.subscription2.1month", "Premium, 1 month", 1_990_000L);
            subscription("lingo.subscription2.3months", "Premium, 3 months", 4_990_000L);
            subscription("lingo.subscription2.6months", "Premium, 6 months", 7_990_000L);
        }

        private StandIn() {
        }

        private static void subscription(String productId, String title, long priceMicros) {
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(priceMicros, "USD",
                    String.format(Locale.US, "$%.2f", priceMicros / 1_000_000.0));
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    productId + ":base", Collections.<String>emptyList(),
                    new ProductDetails.PricingPhases(Collections.singletonList(phase)));
            CATALOGUE.put(productId, new ProductDetails(productId, ProductType.SUBS, title,
                    Collections.singletonList(offer)));
        }

        /**
         * Records that the account bought the product (a product of the catalogue, not owned yet) and
         * delivers the purchase, with OK, to the PurchasesUpdatedListener of every connected client;
         * an open purchase flow is thereby completed.
         */
        public static Purchase recordPurchase(String productId) {
            if (!CATALOGUE.containsKey(productId)) {
                throw new IllegalArgumentException("not a product of the store: " + productId);
            }
            Purchase purchase;
            List<BillingClient> targets;
            synchronized (LOCK) {
                if (ownedRecord(productId) != null) {
                    throw new IllegalStateException("already owned: " + productId);
                }
                Record record = new Record(productId, UUID.randomUUID().toString(), System.currentTimeMillis());
                PURCHASES.add(record);
                purchase = record.snapshot();
                targets = new ArrayList<>(CLIENTS);
                for (BillingClient client : targets) {
                    client.openFlowProductId = null;
                }
            }
            for (BillingClient client : targets) {
                if (client.purchasesUpdatedListener != null) {
                    client.purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
                }
            }
            return purchase;
        }

        /**
         * The buyer backs out of the open purchase flow(s): each gets USER_CANCELED with no purchases.
         * Returns whether a flow was open.
         */
        public static boolean cancelPurchaseFlow() {
            List<BillingClient> targets = new ArrayList<>();
            synchronized (LOCK) {
                for (BillingClient client : CLIENTS) {
                    if (client.openFlowProductId != null) {
                        client.openFlowProductId = null;
                        targets.add(client);
                    }
                }
            }
            for (BillingClient client : targets) {
                if (client.purchasesUpdatedListener != null) {
                    client.purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.USER_CANCELED, "user canceled"), null);
                }
            }
            return !targets.isEmpty();
        }

        /** What the store holds now (acknowledged or not). */
        public static List<Purchase> purchases() {
            List<Purchase> out = new ArrayList<>();
            synchronized (LOCK) {
                for (Record record : PURCHASES) {
                    out.add(record.snapshot());
                }
            }
            return out;
        }

        /** Empties the store's purchases and forgets connected clients (between tests). */
        public static void reset() {
            synchronized (LOCK) {
                PURCHASES.clear();
                for (BillingClient client : CLIENTS) {
                    client.ready = false;
                    client.openFlowProductId = null;
                }
                CLIENTS.clear();
            }
        }

        static List<Purchase> purchasesOf(String productType) {
            List<Purchase> out = new ArrayList<>();
            synchronized (LOCK) {
                for (Record record : PURCHASES) {
                    if (CATALOGUE.get(record.productId).getProductType().equals(productType)) {
                        out.add(record.snapshot());
                    }
                }
            }
            return out;
        }

        static boolean acknowledge(String purchaseToken) {
            synchronized (LOCK) {
                for (Record record : PURCHASES) {
                    if (record.token.equals(purchaseToken)) {
                        record.acknowledged = true;
                        return true;
                    }
                }
            }
            return false;
        }

        static boolean hasOffer(String productId, String offerToken) {
            ProductDetails details = CATALOGUE.get(productId);
            if (details == null || details.getSubscriptionOfferDetails() == null) {
                return false;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                if (offer.getOfferToken().equals(offerToken)) {
                    return true;
                }
            }
            return false;
        }

        static Record ownedRecord(String productId) {
            for (Record record : PURCHASES) {
                if (record.productId.equals(productId)) {
                    return record;
                }
            }
            return null;
        }

        private static final class Record {
            final String productId;
            final String token;
            final long time;
            boolean acknowledged;

            Record(String productId, String token, long time) {
                this.productId = productId;
                this.token = token;
                this.time = time;
            }

            Purchase snapshot() {
                return new Purchase(productId, token, time, acknowledged);
            }
        }
    }
}
