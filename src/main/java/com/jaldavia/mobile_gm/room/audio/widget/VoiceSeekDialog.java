/*
 * Dialog with two 0 to 100 bars that set music playback volume and recording volume on the shared
 * IMusicService. onCreate reads the current values from the service to place the bars and labels,
 * and each later bar change is written straight back. The recording bar shows half the service
 * value and doubles it on the way back, the same scale MusicPlayerView uses. onStart replaces the
 * window background with a transparent one.
 */
package com.jaldavia.mobile_gm.room.audio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.service.api.music.IMusicService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class VoiceSeekDialog extends AppCompatDialog implements SeekBar.OnSeekBarChangeListener {
    private SeekBar musicVolumeSeek;
    private SeekBar voiceSeek;
    private TextView musicVolumeText;
    private TextView voiceVolumeText;

    public VoiceSeekDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);

        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);

        musicVolumeSeek = findViewById(R.id.music_voice_seek);
        musicVolumeSeek.setMax(100);
        // Progress is set before the listener is attached, so opening the dialog does not call
        // onProgressChanged and write values back. The labels are therefore filled by hand below.
        musicVolumeSeek.setProgress(CoreManager.getCore(IMusicService.class).getCurrentVolume());
        musicVolumeSeek.setOnSeekBarChangeListener(this);

        voiceSeek = findViewById(R.id.voice_seek);
        voiceSeek.setMax(100);
        // Halved for the 0 to 100 bar: a recording volume of 200 shows as 100.
        voiceSeek.setProgress(CoreManager.getCore(IMusicService.class).getCurrentRecordingVolume() / 2);
        voiceSeek.setOnSeekBarChangeListener(this);

        musicVolumeText = findViewById(R.id.music_voice_number);
        voiceVolumeText = findViewById(R.id.voice_number);

        musicVolumeText.setText(CoreManager.getCore(IMusicService.class).getCurrentVolume() + "%");
        voiceVolumeText.setText(CoreManager.getCore(IMusicService.class).getCurrentRecordingVolume() / 2 + "%");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than the music bar is handled as the voice bar, so progress 50 there sends
        // 100 to seekRecordingVolume.
        if (seekBar == musicVolumeSeek) {
            CoreManager.getCore(IMusicService.class).seekVolume(progress);
            musicVolumeText.setText(progress + "%");
        } else {
            CoreManager.getCore(IMusicService.class).seekRecordingVolume(progress * 2);
            voiceVolumeText.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            int colorBackground = ContextCompat.getColor(BaseApp.application, android.R.color.transparent);
            ColorDrawable m_ColorDrawable = new ColorDrawable(colorBackground);
            window.setBackgroundDrawable(m_ColorDrawable);
        }
    }
}
