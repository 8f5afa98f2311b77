package ru.fenranor.lingo.game.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.helpers.FileSystem;
import ru.fenranor.lingo.common.clients.ServerAddress;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Speaks one word: the voice server's recording of the word in a language is saved to the
 * external cache as "tts" and played. The listener hears onStart when a word is asked for and
 * onStop when its playback ends or fails.
 */
public class TTS {

    private static final String TAG = TTS.class.getSimpleName();
    private static final String BASE_URL = "https://api.wordvoice.example/tts/voice/";
    private static final String FILE_NAME = "tts";

    private final Context context;
    private Listener listener;
    private MediaPlayer mediaPlayer;
    private Subscription subscription;

    public TTS(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A word asked for while another is still loading or playing replaces it.
     */
    public void play(String lang, String word) {
        // Cancels any download in flight and releases the player first, so an older word never
        // plays over the new one. The replaced word gets no onStop, only this onStart.
        stop();
        if (listener != null) {
            listener.onStart();
        }

        // Only spaces are escaped, as the voice server's other callers do.
        String url = ServerAddress.of(String.format("%s?word=%s&lang=%s", BASE_URL, word, lang)).replace(" ", "%20");
        // Every word is saved under the same file name, so each download overwrites the last. The
        // subscription is kept so stop() can cancel it.
        subscription = REST.getInstance().update.downloadFile(url, new File(FileSystem.getExternalCacheDir()), FILE_NAME)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        playFile(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed download ends the word, and the listener gets onStop.
                        Log.w(TAG, "tts: " + throwable);
                        finish();
                    }
                });
    }

    private void playFile(File file) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream volume is put back as it was when the word has been spoken.
        final int originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A fresh player for each word; stop() has already released any earlier one.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                    finish();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    finish();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // prepareAsync returns at once, so playback starts here, after preparation has
                    // finished.
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "tts: " + e);
            finish();
        }
    }

    /**
     * Does not notify the listener. play() uses it to replace a word silently, while finish() adds
     * onStop.
     */
    private void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (mediaPlayer != null) {
            // The field is cleared after release so the released player is never touched again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void finish() {
        stop();
        if (listener != null) {
            listener.onStop();
        }
    }

    public interface Listener {
        void onStart();

        void onStop();
    }
}
