/*
 * Plays one video path or URL, taken from an extra, in a VideoView driven by the platform
 * MediaController, with a back button that finishes the activity. The url survives recreation
 * through the saved-state bundle. On a configuration change the layout and player are rebuilt in
 * place, and a video that was playing resumes at its last position.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.selvavia.jxc.R;

import timber.log.Timber;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

  public static final String EXTRA_URL = "extra_url";

  private String url;
  //播放器
  private VideoView videoView;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivBack:
        finish();
        break;
      default:
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player);

    // A restored bundle takes precedence over the launching intent, so the url is kept when the
    // activity is recreated.
    if (savedInstanceState != null) {
      url = savedInstanceState.getString(EXTRA_URL);
    } else {
      url = getIntent().getStringExtra(EXTRA_URL);
    }

    initPlayer();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops playback and releases the player when the activity goes away.
    if (videoView != null) videoView.stopPlayback();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EXTRA_URL, url);
  }

  /**
   * Must run after setContentView, because it looks up the video view and back button in the
   * current layout and then starts playing at once.
   */
  private void initPlayer() {
    videoView = findViewById(R.id.vvMain);
    findViewById(R.id.ivBack).setOnClickListener(this);

    //使用系统提供的控制器

    MediaController mediaController = new MediaController(this);
    videoView.setMediaController(mediaController);

    videoView.setVideoPath(url);
    videoView.requestFocus();
    videoView.start();
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Timber.d("onConfigurationChanged");
    // position stays 0 unless the video was playing, so a paused video starts again from the
    // beginning. For example, if it was playing at 12000 ms, playback stops, the layout is reset,
    // initPlayer starts again, and seekTo(12000) follows.
    int position = 0;
    if (videoView != null && videoView.isPlaying()) {
      position = videoView.getCurrentPosition();
      videoView.stopPlayback();
      videoView = null;
    }

    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      setContentView(R.layout.activity_player);
    } else {
      setContentView(R.layout.activity_player);
    }
    initPlayer();
    // The seek comes after initPlayer has started playback; a position of 0 means no seek.
    if (videoView != null && position > 0)
      videoView.seekTo(position);
  }
}
