/*
 * The presenter drives this view. onCreate attaches the presenter, subscribes it and requests the
 * products. The presenter then answers through the View callbacks, which show progress, fill the
 * list or report an error. Tapping a row passes that row's product to tryBuySubscription. A
 * finished purchase comes back through onPurchaseSuccess, which queues background acknowledgement
 * work, logs revenue and closes the screen. onDestroy ends the presenter's connection before
 * detaching it.
 */
package ru.fenranor.lingo.premium_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.ProductDetails;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.model.PremiumProductDTO;
import ru.fenranor.lingo.common.model.PremiumPurchaseRevenueDTO;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeWorker;
import ru.fenranor.lingo.premium_subscriptions.injection.DaggerPremiumSubscriptionsComponent;
import ru.fenranor.lingo.premium_subscriptions.injection.PremiumSubscriptionsModule;
import ru.fenranor.lingo.sign_in.SignInActivity;

/**
 * Lists the store's subscriptions with their prices and buys the one tapped. Buying needs a
 * signed-in user without premium (otherwise the auth dialog); a completed purchase is handed to
 * PremiumAcknowledgeWorker, which acknowledges it and records premium on the server.
 */
public class PremiumSubscriptionsActivity extends BaseActivity implements PremiumSubscriptionsPresenter.View, AuthDialog.Listener {

    @Inject
    PremiumSubscriptionsPresenter presenter;

    @Inject
    FirebaseAnalytics fbAnalytics;

    @Inject
    AppsFlyerLib afAnalytics;

    private View progress;
    private ViewGroup list;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // A new component is built for each activity instance over a module holding this activity,
        // so the scoped billing client and presenter belong to this screen alone.
        DaggerPremiumSubscriptionsComponent.builder()
                .appComponent(appComponent)
                .premiumSubscriptionsModule(new PremiumSubscriptionsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_subscriptions);
        setTitle(R.string.premium_subscriptions_title);
        progress = findViewById(R.id.premium_subscriptions_progress);
        list = findViewById(R.id.premium_subscriptions_list);

        // Both analytics calls run on every onCreate, including a recreation of the same screen.
        fbAnalytics.logEvent("and_premium_screen", null);
        afAnalytics.logEvent(this, "and_premium_screen", null);

        // The view is attached before the requests so that the presenter's callbacks have this
        // view to reach.
        presenter.attach(this);
        presenter.subscribe();
        presenter.getSubscriptions();
    }

    @Override
    protected void onDestroy() {
        // The connection is ended while the presenter still holds the view; the view is dropped
        // afterwards.
        presenter.endConnection();
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first; the base class gets it only when the presenter
        // returns false.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGetSubscriptionsRequested() {
        // Hidden again by onGetSubscriptionsSuccess or onUnknownError.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetSubscriptionsSuccess(List<PremiumProductDTO> dtos) {
        progress.setVisibility(View.GONE);
        // Clearing first means a repeated success replaces the rows instead of adding them a
        // second time.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PremiumProductDTO dto : dtos) {
            // Inflating against the list without attaching keeps the item layout's parameters; the
            // row is added explicitly below.
            View item = inflater.inflate(R.layout.item_premium_subscription, list, false);
            ((TextView) item.findViewById(R.id.item_premium_subscription_title)).setText(dto.getSkuDetails().getTitle());
            ((TextView) item.findViewById(R.id.item_premium_subscription_price)).setText(price(dto.getSkuDetails()));
            // The lambda captures this iteration's dto, so each row buys its own product.
            item.setOnClickListener(v -> presenter.tryBuySubscription(dto));
            list.addView(item);
        }
    }

    /** The price of the product's first offer, as the store formats it. */
    private static String price(ProductDetails details) {
        // Only the first offer's first pricing phase is read. For example, offers [A with phases
        // "4.99", "0.99"] give "4.99". No offers, a null list, or a first offer with no phases
        // give "" even when later offers have prices.
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty() || offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            return "";
        }
        return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    @Override
    public void onIsPremium() {
        Toast.makeText(this, R.string.premium_already_purchased, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthDialog() {
        // Shown under AuthDialog.TAG through the support fragment manager.
        AuthDialog.Companion.newInstance(getString(R.string.not_signed_in_dialog_message))
                .show(getSupportFragmentManager(), AuthDialog.TAG);
    }

    @Override
    public void onAuthDialogOk() {
        // This screen stays on the back stack under the sign-in screen.
        startActivity(new Intent(this, SignInActivity.class));
    }

    /**
     * Arrives on the thread the store's purchase was saved on; the rest runs on the main thread.
     */
    @Override
    public void onPurchaseSuccess(PremiumPurchaseRevenueDTO dto) {
        runOnUiThread(() -> {
            // The purchase's token, time, product id, revenue and currency are copied into the
            // worker's input under its own keys.
            Data input = new Data.Builder()
                    .putString(PremiumAcknowledgeWorker.PURCHASE_TOKEN_KEY, dto.getPurchaseDTO().getPurchaseToken())
                    .putLong(PremiumAcknowledgeWorker.PURCHASE_TIME_KEY, dto.getPurchaseDTO().getTime())
                    .putString(PremiumAcknowledgeWorker.PURCHASE_PRODUCT_ID_KEY, dto.getPurchaseDTO().getProductId())
                    .putFloat(PremiumAcknowledgeWorker.PURCHASE_REVENUE_KEY, dto.getRevenue())
                    .putString(PremiumAcknowledgeWorker.PURCHASE_CURRENCY_KEY, dto.getCurrency())
                    .build();
            // The acknowledgement is handed to WorkManager rather than run here, so it does not
            // depend on this activity, which finishes a few lines below.
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(PremiumAcknowledgeWorker.class)
                    .setInputData(input)
                    .build());

            // AppsFlyer purchase event carrying revenue, currency and the product id as content
            // id.
            Map<String, Object> revenue = new HashMap<>();
            revenue.put(AFInAppEventParameterName.REVENUE, dto.getRevenue());
            revenue.put(AFInAppEventParameterName.CURRENCY, dto.getCurrency());
            revenue.put(AFInAppEventParameterName.CONTENT_ID, dto.getPurchaseDTO().getProductId());
            afAnalytics.logEvent(this, AFInAppEventType.PURCHASE, revenue);

            Toast.makeText(this, R.string.premium_purchase_thanks, Toast.LENGTH_SHORT).show();
            // Closes the screen only after the work is queued and the event logged.
            finish();
        });
    }

    @Override
    public void onUnknownError(int code) {
        // The code is not shown: every error gives the same toast and hides the progress.
        runOnUiThread(() -> {
            progress.setVisibility(View.GONE);
            Toast.makeText(this, R.string.premium_error, Toast.LENGTH_SHORT).show();
        });
    }
}
