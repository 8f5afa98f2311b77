/*
 * Shows a dialog listing videos and opens the chosen one in ExoPlayerActivity. The presenter loads
 * the list when the dialog is built and reports back through the View callbacks. These show the
 * progress bar on request, hide it on every outcome and fill the adapter on success. Adapter
 * clicks come back through showVideo while the fragment is started.
 */
package ru.fenranor.lingo.video_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.video_dialog.adapter.VideoAdapter;
import ru.fenranor.lingo.video_dialog.injection.DaggerVideoComponent;
import ru.fenranor.lingo.video_dialog.injection.VideoModule;

public class VideoDialog extends BaseDialogFragment implements VideoAdapter.Listener, VideoDialogPresenter.View {

    public static final String TAG = "VideoDialog";

    @Inject
    VideoAdapter
            adapter;

    @Inject
    VideoDialogPresenter
            presenter;

    private View bar;

    /**
     * Builds the fragment with an empty arguments bundle; no parameters are passed.
     */
    public static VideoDialog newInstance() {
        Bundle args = new Bundle();
        VideoDialog fragment = new VideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Fills the adapter and presenter fields from a component built on the app component and a
        // module given this fragment's context.
        DaggerVideoComponent.builder()
                .appComponent(appComponent)
                .videoModule(new VideoModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here and detached in onDestroy, so presenter callbacks can arrive while the
        // dialog is being built and until the fragment is destroyed.
        presenter.attach(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video, null);

        ImageView btnClose = view.findViewById(R.id.dialog_video_btn_close);
        btnClose.setOnClickListener(view1 -> dismiss());

        bar = view.findViewById(R.id.dialog_video_bar);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_video_rv);
        recyclerView.setAdapter(adapter);

        // The request starts only after bar has been found, because onGetVideoListRequested sets
        // its visibility at once.
        presenter.getVideoList();

        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetVideoListRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetVideoListSuccess(List<RadioVideoDTO> data) {
        bar.setVisibility(View.GONE);
        adapter.setData(data);
    }

    @Override
    public void onNetworkIOError(int opId) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int opId, String error) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set only between onStart and onStop, so the adapter passes this fragment
        // to rows as their listener only while the fragment is started.
        adapter.attach(this);
    }

    @Override
    public void onStop() {
        adapter.detach();
        super.onStop();
    }

    @Override
    public void onUnknownError(int opId) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void showVideo(String videoUrl) {
        // Starts the player activity from this fragment's context, with the chosen URL under the
        // VIDEO_SOURCE key.
        Intent intent = new Intent(getContext(), ExoPlayerActivity.class);
        intent.putExtra(ExoPlayerActivity.VIDEO_SOURCE, videoUrl);
        getContext().startActivity(intent);
    }
}
