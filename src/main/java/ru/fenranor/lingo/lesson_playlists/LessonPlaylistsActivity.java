/*
 * Shows the playlists for one category of learning content, both passed in as intent extras.
 * Injected presenter, adapter, layout manager and decoration set up the list. The presenter loads
 * the category name once in onCreate. It reloads the playlists on every onResume and on purchase
 * or sign-in events. Its callbacks toggle the progress bar, fill the adapter, or show an update
 * dialog and close the screen when no playlists come back. Taps lead to the lesson types screen or
 * the subscriptions screen.
 */
package ru.fenranor.lingo.lesson_playlists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter;
import ru.fenranor.lingo.lesson_playlists.injection.DaggerLessonPlaylistsComponent;
import ru.fenranor.lingo.lesson_playlists.injection.LessonPlaylistsModule;
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_remote_job.eventbus.PurchaseEvent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment;

public class LessonPlaylistsActivity extends BaseActivity implements LessonPlaylistsAdapter.Listener, LessonPlaylistsPresenter.View {

    private static final String TAG = "LessonPlaylistsActivity";

    /**
     * These fields are package-private so the members injector can assign them directly. They must
     * be set before onCreate reaches presenter.attach.
     */
    @Inject LessonPlaylistsPresenter presenter;
    @Inject RecyclerView.ItemDecoration decoration;
    @Inject RecyclerView.LayoutManager layoutManager;
    @Inject LessonPlaylistsAdapter adapter;

    public TextView categoryName;
    public View bar;
    public RecyclerView rv;

    /**
     * Both come from intent extras in onCreate. They are reused for every playlist reload and for
     * opening lesson types.
     */
    private LearnContent content; private int category;

    @Override
    protected void inject(AppComponent appComponent) {
        // The module receives this activity, so objects it builds can refer back to it.
        DaggerLessonPlaylistsComponent
                .builder()
                .appComponent(appComponent)
                .lessonPlaylistsModule(new LessonPlaylistsModule(this))
                .build()
                .inject(this);
    }

    @Override protected boolean eventBusNeeded() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_playlists);

        // The presenter is attached before any request, so its callbacks have a view to reach.
        presenter.attach(this);

        content = (LearnContent)getIntent().getSerializableExtra("SELECTED_CONTENT");
        // The default of -1 marks a missing category. finish() only schedules closing, and the
        // rest of onCreate still runs.
        category = getIntent().getIntExtra("SELECTED_CATEGORY", -1);

        if(category == -1 || content == null) finish();

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        categoryName = findViewById(R.id.lesson_playlists_title);

        bar = findViewById(R.id.lesson_playlists_bar);

        rv = findViewById(R.id.lesson_playlists_rv);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(decoration);

        // Passes this activity, which implements the adapter's Listener, before the adapter is
        // attached to the RecyclerView.
        adapter.onCreate(this);
        rv.setAdapter(adapter);

        presenter.getCategoryName(category, content);
    }

    @Override protected void onDestroy() {
        // The adapter and presenter are released before super.onDestroy(), while the activity is
        // still intact.
        adapter.onDestroy();
        presenter.detach(this);
        super.onDestroy();
    }

    /**
     * A purchase or a sign-in event reloads the list with the same category and content. The new
     * data arrives through onGetPlaylistsSuccess or onGetPlaylistsEmpty.
     */
    @Subscribe
    public void onEvent(PurchaseEvent event) {
        presenter.getPlaylists(category, content);
    }

    @Subscribe
    public void onEvent(AuthEvent event) {
        presenter.getPlaylists(category, content);
    }

    @Override public void onGetCategoryNameRequested() {

    }

    @Override public void onGetCategoryNameSuccess(String name) {
        categoryName.setText(name);
    }

    /**
     * An empty list shows the update dialog and closes the screen when the dialog closes.
     */
    @Override public void onGetPlaylistsEmpty() {
        bar.setVisibility(View.GONE);

        UpdateDialogFragment dialog = UpdateDialogFragment.Companion.newInstance();
        // The screen closes once the dialog is closed, so the user gets to read it.
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // ON_DESTROY also fires when the dialog is torn down for a configuration change such
            // as rotation. The check keeps the screen open in that case.
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations()) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "UpdateDialogFragment");
    }

    @Override public void onGetPlaylistsRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * The items are replaced before the language id is set on the adapter.
     */
    @Override public void onGetPlaylistsSuccess(PlaylistsDTO dto) {
        bar.setVisibility(View.GONE);
        adapter.replaceItems(dto.getDtos());
        adapter.setLangId(dto.getLangId());
    }

    @Override protected void onResume() {
        // Runs after onCreate on the first start and again each time the user comes back to this
        // screen. The list therefore stays current after returning from the subscriptions screen
        // or the lesson types screen.
        presenter.getPlaylists(category, content);
        super.onResume();
    }

    /**
     * The error code is not used; the progress bar is only hidden.
     */
    @Override public void onUnknownError(int code) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void showLessonTypes(int playlistId) {
        Intent i = new Intent(this, LessonTypesActivity.class);
        // Only the content and the playlist id are passed on; the category is not included.
        i.putExtras(ArgsBuilder.create()
                .put(content)
                .putPlaylist(playlistId)
                .bundle());
        startActivity(i);
    }

    @Override
    public void showSubscriptions() {
        Intent intent = new Intent(this, PremiumSubscriptionsActivity.class);
        startActivity(intent);
    }
}
