package com.valvoto.tom_gibbsauto.Login_Stuffs;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a raw sound once (button clicks), releasing the player when it ends. */
public class Music_Clicked {
    private Context context;

    public Music_Clicked(Context context) {
        this.context = context;
    }

    public void playSound(int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer == null)
            return;
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }
}
