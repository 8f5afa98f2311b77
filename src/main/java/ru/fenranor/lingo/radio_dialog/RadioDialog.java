/*
 * Lists radio streams, plays the chosen one through a single MediaPlayer and lets the user set
 * music volume with a seek bar. onCreate attaches the dialog to the injected presenter.
 * onCreateDialog then builds the views, creates the player and asks for the list, whose loading
 * and results reach the View callbacks. Row taps reach play through the adapter listener, and play
 * moves rows through the waiting and playing states. A TurnOffRadioEvent pauses playback and idles
 * every row.
 */
package ru.fenranor.lingo.radio_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.radio_dialog.injection.DaggerRadioComponent;
import ru.fenranor.lingo.radio_dialog.injection.RadioModule;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

public class RadioDialog extends BaseDialogFragment
        implements RadioAdapter.Listener, DialogInterface.OnKeyListener, RadioDialogPresenter.View
{
    public static final String TAG = "RadioDialog";
    @Inject RadioAdapter adapter;
    @Inject RadioDialogPresenter presenter;

    private MediaPlayer player;
    private View bar;
    private SeekBar seekBar;
    private AudioManager audioManager;

    public static RadioDialog newInstance()
    {
        Bundle args = new Bundle();

        RadioDialog fragment = new RadioDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected boolean getEventBusNeeded() { return true; }
    @Override protected void inject(@NonNull AppComponent appComponent)
    {
        DaggerRadioComponent.builder()
                .appComponent(appComponent)
                .radioModule(new RadioModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This uses the injected presenter, so injection must already have run; detach in
        // onDestroy pairs with this attach.
        presenter.attach(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio, null);
        view.findViewById(R.id.radio_btn_close).setOnClickListener(v -> {
            if (player != null) {
                player.release();
            }
            dismiss();
        });
        ((RecyclerView) view.findViewById(R.id.radio_rv)).setAdapter(adapter);
        bar = view.findViewById(R.id.radio_bar);
        seekBar = view.findViewById(R.id.radio_seek_bar);
        // SRC_IN tints the track and the thumb solid white while keeping their shapes.
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The range is the raw music stream index, so progress maps one to one to volume: a stream
        // max of 15 with current volume 7 puts the thumb at 7 of 15.
        seekBar.setMax(maxVolume);
        seekBar.setProgress(currentVolume);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // fromUser is ignored, so setProgress calls from onKey also write the stream
                // volume; flag 0 asks for no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The loading bar and the adapter are both bound before this call, so the View callbacks
        // below can use them.
        presenter.getRadioList();
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public void onDestroy()
    {
        presenter.detach(this);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(TurnOffRadioEvent event) {
        // This pauses rather than releases, so a later play call can reset and reuse the same
        // player.
        player.pause();
        adapter.setIdle();
    }

    @Override
    public void onGetRadioListRequested()
    {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetRadioListSuccess(@NonNull List<RadioVideoDTO> items)
    {
        bar.setVisibility(View.GONE);
        adapter.replaceItems(items);
    }

    /**
     * A stream that is already playing is paused and every row goes idle first. In both branches
     * the player is reset, given url and prepared asynchronously, and the row shows waiting; once
     * prepared, the row shows playing and playback starts. If setDataSource throws, setWaiting is
     * skipped.
     */
    @Override public void play(String url) {
        if (player.isPlaying()) {
            player.pause();
            adapter.setIdle();
            try {
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                adapter.setWaiting(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.setOnPreparedListener(mp -> {
                adapter.setPlaying(url);
                player.start();
            });
        } else {
            try {
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                adapter.setWaiting(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.setOnPreparedListener(mp -> {
                adapter.setPlaying(url);
                player.start();
            });
        }
    }

    @Override public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop keeps the adapter listener set only while the
        // dialog is started.
        adapter.attach(this);
    }

    @Override public void onStop() {
        adapter.detach();
        super.onStop();
    }

    /**
     * Any volume key, pressed or released, resyncs the seek bar with the stream volume. Returning
     * false leaves the key to normal handling, so the system still changes the volume.
     */
    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if(event.getAction()==KeyEvent.ACTION_UP)
        {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
        else
        {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
        return false;
    }

    /**
     * Each error callback only hides the loading bar, so the list keeps whatever it showed before.
     */
    @Override public void onUnknownError(int code) {
        bar.setVisibility(View.GONE);
    }

    @Override public void onNetworkIOError(int code) {
        bar.setVisibility(View.GONE);
    }

    @Override public void onNetworkServerError(int code, String body) {
        bar.setVisibility(View.GONE);
    }
}
