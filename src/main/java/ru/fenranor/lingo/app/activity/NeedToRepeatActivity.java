package ru.fenranor.lingo.app.activity;

import android.os.Bundle;

import ru.fenranor.lingo.common.injection.AppComponent;

/**
 * The slides the user marked: "I know" (extra STATISTIC_CATEGORY true) or "need to repeat" (false).
 */
public class NeedToRepeatActivity extends BaseActivity {
    public static final String STATISTIC_CATEGORY = "STATISTIC_CATEGORY";

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Injecting through the component keeps legacyScreen false. This screen therefore gets no
        // ButterKnife binding and no EventBus 2 registration, and service stays null.
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
