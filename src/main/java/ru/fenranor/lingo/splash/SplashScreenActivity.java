/*
 * Runs the app's startup screen. inject() builds the splash component, which field-injects the
 * presenter and both analytics clients. onCreate attaches the presenter and starts its splash
 * chain, and the SplashPresenter.View callbacks below react to that chain. Depending on the
 * callback, the screen logs first-launch events, queues a unique reminder job and closes, writes
 * errors to the log, or opens onboarding or the game profile. onDestroy ends the presenter's
 * connection and detaches it.
 */
package ru.fenranor.lingo.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.remind_job.RemindStarterWorker;
import ru.fenranor.lingo.splash.injection.DaggerSplashComponent;
import ru.fenranor.lingo.splash.injection.SplashModule;
import ru.fenranor.lingo.splash.model.SplashChainDTO;

public class SplashScreenActivity extends BaseActivity implements SplashPresenter.View {

    private final static String TAG = "SplashScreenActivity";

    @Inject
    SplashPresenter presenter;
    @Inject
    FirebaseAnalytics fbAnalytics;
    @Inject
    AppsFlyerLib afAnalytics;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The presenter is attached before the early return below, so the detach in onDestroy
        // always pairs with an attach, even when the activity finishes at once.
        presenter.attach(this);

        View normalUi = findViewById(R.id.splash_screen_normal_ui);
        View barUi = findViewById(R.id.splash_screen_bar_ui);


        // When this is not the task root, other activities already sit below it, so it shows the
        // bar layout and finishes without running startup again.
        if (!isTaskRoot()) {
            normalUi.setVisibility(View.GONE);
            barUi.setVisibility(View.VISIBLE);
            finish();
            return;
        }

        // Each singleton is touched so that it exists before the chain runs; the returned
        // instances are not kept.
        DBIO.getInstance();
        Controller.getInstance();
        REST.getInstance();
        DaoController.getInstance();
        UIHelper.setToolBarColor(this, R.color.app_blue);
        normalUi.setVisibility(View.VISIBLE);
        barUi.setVisibility(View.GONE);


        presenter.runSplashChain();
    }

    @Override
    protected void onDestroy() {
        presenter.endConnection();
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onRunSplashChainRequested() {

    }

    @Override
    public void sendFirstLaunchEvent(SplashChainDTO dto) {
        // Each event name is a prefix plus a code, e.g. a dict code "en" yields "and_learning_en";
        // both analytics services receive the same two events.
        fbAnalytics.logEvent("and_learning_" + dto.getDictCode(), null);
        fbAnalytics.logEvent("and_native_" + dto.getLangCode(), null);

        afAnalytics.logEvent(this, "and_learning_" + dto.getDictCode(), null);
        afAnalytics.logEvent(this, "and_native_" + dto.getLangCode(), null);
    }

    @Override
    public void scheduleRemindTask(SplashChainDTO dto) {
        // The delay is in seconds, matching the TimeUnit.SECONDS initial delay below.
        int delay = UtilsKt.getRemindDelay(dto.getHours(), dto.getMinutes());
        //за 30 минут до напоминания
        int compensation = 30 * 60;
        // The result is clamped at zero so that a reminder under 30 minutes away never gets a
        // negative delay: 7200 becomes 5400, and 600 becomes 0.
        int reduceDelay = Math.max(delay - compensation, 0);

        // The worker waits for a network connection, and its retries back off exponentially
        // starting at 30 seconds.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest saveRequest =
                new OneTimeWorkRequest.Builder(RemindStarterWorker.class)
                        .setBackoffCriteria(
                                BackoffPolicy.EXPONENTIAL,
                                30000L,
                                TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .setInitialDelay(reduceDelay, TimeUnit.SECONDS)
                        .build();

        // With KEEP, if unique work named "RemindStarterWorker" is already pending or running,
        // this new request is dropped and the existing schedule stands.
        WorkManager.getInstance(SplashScreenActivity.this)
                .enqueueUniqueWork("RemindStarterWorker",
                        ExistingWorkPolicy.KEEP,
                        saveRequest);

        finish();
    }

    @Override
    public void onNetworkIOError(int errorCode) {
        // All three error callbacks only write a debug log; the code and message are ignored, and
        // the screen is neither closed nor moved on.
        Log.d("mylog", "io error");
    }

    @Override
    public void onNetworkServerError(int errorCode, String message) {
        Log.d("mylog", "server error");
    }

    @Override
    public void onUnknownError(int errorCode) {
        Log.d("mylog", "unknown error");
    }

    @Override
    public void showOnboarding() {
        Intent i = new Intent(SplashScreenActivity.this, OnBoardingActivity.class);
        startActivity(i);
    }

    @Override
    public void showGameProfileActivity() {
        Intent i = new Intent(SplashScreenActivity.this, GameProfileActivity.class);
        startActivity(i);
    }
}
