/*
 * Shows a list of radio stations for the user's current dictionary language, with a volume bar
 * bound to the music stream. onCreate binds the views, then sets up the seek bar, the list adapter
 * (which starts the network load) and a MediaPlayer handed to the adapter. These run in that order
 * because the player step needs the adapter to exist. The player is released in onStop and rebuilt
 * in onStart, so each later showing gets a fresh one. Volume key presses are mirrored back into
 * the seek bar.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.adapters.RadioDialogAdapter;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RadioDialog extends Dialog {

    private static final String TAG = RadioDialog.class.getSimpleName();

    private ImageView ivClose;
    private TextView tvTitle;
    private SeekBar seekBar;
    private RecyclerView recyclerView;

    private RadioDialogAdapter adapter;

    /**
     * Owned by this dialog and shared with the adapter; null between a release (onStop or the
     * close tap) and the next onStart.
     */
    private MediaPlayer player;

    private AudioManager audioManager;

    public RadioDialog(@NonNull Context context) {
        super(context);
    }

    public RadioDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected RadioDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Requires adapter to be non-null, which is why onCreate calls this after initRadioList and
     * onStart checks adapter first.
     */
    private void initMediaPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        adapter.setMediaPlayer(player);
    }

    /**
     * Attaches a vertical list with an empty adapter first, then starts the load that fills it
     * asynchronously.
     */
    private void initRadioList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RadioDialogAdapter(getContext());

        recyclerView.setAdapter(adapter);

        loadRadio();
    }

    /**
     * The bar's range is the stream's own volume index range, so progress maps one to one onto
     * volume steps; with a maximum of 15, dragging to 7 sets the music volume to step 7.
     */
    private void initSeekBar() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        seekBar.setMax(maxVolume);
        seekBar.setProgress(volume);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic setProgress calls because fromUser is not checked,
                // so the key handlers below write the just-read volume back unchanged. Flag 0
                // requests no system volume UI or sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Reads the dictionary and interface language ids from settings, requests stations for them,
     * and narrows the reply to the dictionary language before handing it to the adapter.
     */
    private void loadRadio() {
        final SharedPreferencesSettings settings = new SharedPreferencesSettings(LingoApp.getContext());
        final int dictionaryId = settings.getDictionaryId();
        final int interfaceId = settings.getUILanguageId();

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the adapter update in onNext has to happen. Only onNext is overridden here.
        REST.getInstance().radioTv.getRadio(dictionaryId, interfaceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new REST.RESTSubscriber<RadioVideoResponse>("getRadio") {
                    @Override
                    public void onNext(RadioVideoResponse response) {
                        // keep only stations of the current dictionary language
                        final List list = new ArrayList<>();
                        for (int k = 0; k < response.data.size(); ++k) {
                            if (response.data.get(k).getLanguages_id() == dictionaryId) {
                                list.add(response.data.get(k));
                            }
                        }

                        // Replaces the adapter's data with the filtered list, which is empty when
                        // no station matches the dictionary id.
                        adapter.setData(list);
                    }
                });
    }

    private void setSeekBarColor(@ColorInt int color) {
        // SRC_IN swaps the drawables' colour for the given one while keeping their alpha, so the
        // track and the thumb take the same tint.
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_radio);

        ivClose = (ImageView) findViewById(R.id.imageViewClose);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setSeekBarColor(Color.WHITE);

        tvTitle.setText(getContext().getString(R.string.dialog_radio_l_title));

        // The player is released here when the close icon is tapped, and in onStop when the
        // dialog is dismissed in any other way.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                dismiss();
            }
        });

        // Order matters: initMediaPlayer dereferences adapter, which initRadioList creates.
        initSeekBar();
        initRadioList();
        initMediaPlayer();
    }

    @Override
    protected void onStart() {
        // On the first show the player already exists from onCreate, so this only rebuilds it
        // after a release; the adapter check skips it if onCreate has not run.
        super.onStart();
        if (player == null && adapter != null) {
            initMediaPlayer();
        }
    }

    @Override
    protected void onStop() {
        // Nulling the field after release stops a second release and tells onStart to build a new
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Re-reads the stream volume into the bar; super still handles the key, so the event is
        // not consumed here.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        return super.onKeyUp(keyCode, event);
    }
}
