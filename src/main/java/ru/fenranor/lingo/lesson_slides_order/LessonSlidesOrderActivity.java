/*
 * Lets the user pick natural or random slide order. Taps on either row ask the presenter to store
 * a code, and the presenter reports the current or newly set code back through the View callbacks,
 * which update the two radio buttons. The presenter is attached in onCreate and detached in
 * onDestroy, bracketing every call this activity makes to it.
 */
package ru.fenranor.lingo.lesson_slides_order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_slides_order.injection.DaggerLessonSlidesOrderComponent;

public class LessonSlidesOrderActivity extends BaseActivity implements LessonSlidesOrderPresenter.View {
    private static final String TAG = LessonSlidesOrderActivity.class.getSimpleName();

    @Inject
    LessonSlidesOrderPresenter presenter;

    private RadioButton naturalOrderRb, randomOrderRb;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonSlidesOrderComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_slides_order);

        // Attached before any presenter call this activity makes, including getSlidesOrder below.
        presenter.attach(this);

        View toolbarBackBtn = findViewById(R.id.toolbar_back_btn);
        // The back button just finishes the activity; nothing is written from here.
        toolbarBackBtn.setOnClickListener((v) -> finish());

        // These fields are assigned before getSlidesOrder is called because updateGui reads them
        // when a result arrives.
        naturalOrderRb = findViewById(R.id.lesson_slides_order_natural_rb);
        View naturalOrderBtn = findViewById(R.id.lesson_slides_order_natural_btn);
        randomOrderRb = findViewById(R.id.lesson_slides_order_random_rb);
        View randomOrderBtn = findViewById(R.id.lesson_slides_order_random_btn);

        // order codes: 2 - natural, 1 - random
        naturalOrderBtn.setOnClickListener((v) -> presenter.setSlidesOrder(2));
        randomOrderBtn.setOnClickListener((v) -> presenter.setSlidesOrder(1));

        presenter.getSlidesOrder();
    }

    @Override
    protected void onDestroy() {
        // Detached before the base class tears down, mirroring the attach in onCreate.
        presenter.detach(this);
        super.onDestroy();
    }

    private void updateGui(int order) {
        // Codes other than 2 or 1 match no case and leave both buttons unchanged. For 2, natural
        // is checked and random unchecked, so only one button shows as selected.
        switch (order) {
            case 2:
                naturalOrderRb.setChecked(true);
                randomOrderRb.setChecked(false);
                break;

            case 1:
                naturalOrderRb.setChecked(false);
                randomOrderRb.setChecked(true);
                break;
        }
    }

    @Override
    public void onGetSlidesOrderSuccess(int order) {
        updateGui(order);
    }

    @Override
    public void onSetSlidesOrderSuccess(int order) {
        updateGui(order);
    }

    @Override
    public void onUnknownError(int errorCode) {}
}
