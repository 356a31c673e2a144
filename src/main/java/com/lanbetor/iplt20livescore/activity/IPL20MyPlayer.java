/*
 * Plays a video full screen in a VideoView, reading its address from the "url" string extra of the
 * starting intent and starting playback as soon as the layout is set.
 */
package com.lanbetor.iplt20livescore.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbetor.iplt20livescore.R;

/**
 * Plays the "url" extra.
 */
public class IPL20MyPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_my_player);
        VideoView videoView = findViewById(R.id.vv_player);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
