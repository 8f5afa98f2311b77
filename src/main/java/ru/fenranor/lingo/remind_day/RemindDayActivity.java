/*
 * Screen that lists the weekdays with reminder check boxes. On create it attaches to the
 * presenter, sets the injected decoration and adapter on the list, registers itself as the
 * adapter's listener and asks for the days; the presenter answers through the View callbacks,
 * which fill or update the adapter. A tap travels from the adapter to this activity and then to
 * the presenter, and a row changes only once onUpdateRemindDaySuccess reports the stored state. On
 * destroy the listener is cleared and the presenter detached before the base teardown.
 */
package ru.fenranor.lingo.remind_day;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;
import ru.fenranor.lingo.remind_day.injection.DaggerRemindDayComponent;
import ru.fenranor.lingo.remind_day.injection.RemindDayModule;
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO;

/**
 * The weekdays with a check box each; a tap turns the reminder on or off for that day.
 */
public class RemindDayActivity extends BaseActivity implements RemindDayPresenter.View, RemindDayAdapter.Listener {

    @Inject
    RemindDayPresenter presenter;

    @Inject
    RemindDayAdapter adapter;

    @Inject
    RecyclerView.ItemDecoration decoration;

    public RecyclerView daysRecyclerView;

    /**
     * This screen opts out of the base activity's event bus.
     */
    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        // RemindDayModule receives this activity as the Context for building the adapter and the
        // divider.
        DaggerRemindDayComponent.builder()
                .appComponent(component)
                .remindDayModule(new RemindDayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_day);
        presenter.attach(this);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());
        daysRecyclerView = findViewById(R.id.remind_day_rv);
        daysRecyclerView.addItemDecoration(decoration);
        daysRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Requested last, once the adapter and its listener are in place to receive the result.
        presenter.getRemindDays();
    }

    @Override
    protected void onDestroy() {
        adapter.setListener(null);
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void updateRemindDay(int day, boolean add) {
        if (add) {
            presenter.addRemindDay(day);
        } else {
            presenter.removeRemindDay(day);
        }
    }

    @Override
    public void onUpdateRemindDaySuccess(int day, boolean added) {
        adapter.onRemindDayUpdated(day, added);
    }

    @Override
    public void onGetRemindDaysSuccess(List<RemindDaysDTO> days) {
        adapter.replaceItems(days);
    }

    @Override
    public void onGetRemindDaysFail() {
    }

    @Override
    public void onGetRemindDaysRequested() {
    }

    @Override
    public void onUnknownError(int code) {
    }
}
