/*
 * Sound effects, each owning one MediaPlayer built from its raw resource through the application
 * context. Sounds.init must run first; until then play, loop and stop only log a warning. The
 * static mute flag is shared by every constant: it blocks play and loop, and mute() also stops
 * whatever is playing. stop releases and recreates a playing player so it can start again, while
 * release frees every player and leaves it null until the next init.
 */
package ru.fenranor.lingo.game.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;

public enum Sounds {
    ANSWER(R.raw.answer),
    CLOSE(R.raw.close),
    INVITE(R.raw.invite),
    LOSE(R.raw.lose),
    START(R.raw.start),
    TIC_TAC(R.raw.tic_tac),
    TIMER(R.raw.timer),
    WIN(R.raw.win);

    private final static String TAG = Sounds.class.toString();

    private int res;
    private MediaPlayer player;
    private static boolean mute;

    Sounds(int res){
        this.res = res;
    }

    /**
     * MediaPlayer.create can return null. The music stream is set only when a player was created.
     */
    private void init(){
        this.player = MediaPlayer.create(LingoApp.getContext(), res);
        if(player != null){
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC );
        }
    }

    /**
     * Builds a fresh player for each constant.
     */
    public static void init(Context context){
        for(Sounds sound : Sounds.values()){
            sound.init();
        }
    }

    public static boolean isMute(){
        return mute;
    }

    /**
     * Stops every sound before raising the flag, so nothing keeps playing after muting.
     */
    public static void mute(){
        for(Sounds sound : Sounds.values()){
            sound.stop();
        }
        mute = true;
    }

    public static void release(){
        for(Sounds sound : Sounds.values()){
            if(sound.player != null){
                sound.stop();
                sound.player.release();
                sound.player = null;
            }
        }
    }


    public static void un_mute(){
        mute = false;
    }

    /**
     * Repeats until stop is called. It does nothing while muted.
     */
    public void loop() {
        if(mute){
            return;
        }
        if(player == null){
            Log.w(TAG, "loop " + toString() + " player is null");
        } else {
            player.setLooping(true);
            player.start();
        }
    }

    public void play() {
        if(mute){
            return;
        }
        if(player == null){
            Log.w(TAG, "play " + toString() + " player is null");
        } else {
            player.setLooping(false);
            player.start();
        }
    }

    /**
     * A stopped MediaPlayer cannot start again without being prepared, so it is released and
     * rebuilt through init. A player that is not playing is left as it is.
     */
    public void stop(){
        if(player == null){
            Log.w(TAG, "stop " + toString() + " player is null");
        } else if(player.isPlaying()){
            player.stop();
            player.release();
            init();
        }
    }
}
