/*
 * Streams a single MP3 for the chosen surah and reciter and builds a playback screen around it.
 * onCreate binds the views, creates one MediaPlayer and calls TELAWAT. TELAWAT builds the URL from
 * MainActivity's shared reciterFolder and surahCode and hands it to the Player task. That task
 * sets the source and prepares it off the main thread, then starts playback and the once-a-second
 * refresh on the main thread. The buttons, the seek bar and the reciter group all act on that same
 * player, and picking a reciter writes reciterFolder and reloads.
 */
package com.renvinex.sami.sami;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Playback screen that streams one MP3, built from MainActivity.reciterFolder and
 * MainActivity.surahCode, with play/pause, 10-second skips, a seek bar and a reciter picker.
 */
public class PlayActivty extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener,
        SeekBar.OnSeekBarChangeListener,MediaPlayer.OnCompletionListener{

    /**
     * tv1 shows the surah name, tv2 the reciter label, tv3 the elapsed time and tv4 the total
     * time, as set in onCreate, the reciter switch and Update_seekbar_timer.
     */
    TextView tv1,tv2,tv3,tv4;
    /**
     * PBTN2 rewinds, PBTN3 toggles play and pause, and PBTN4 skips forward; PBTN1 and PBTN5 get
     * listeners with empty bodies.
     */
    ImageView PBTN1,PBTN2,PBTN3,PBTN4,PBTN5;
    /**
     * One player serves the whole screen; each new load resets it rather than creating another,
     * and onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    Context context;
    Animation animRotate;
    SeekBar seekbar;
    SingleSelectToggleGroup single;
    /**
     * Created on the main thread, so runnables that Update_seekbar_timer posts here run there and
     * may touch the views.
     */
    public Handler handler = new Handler();
    Utilities utils;
    /**
     * Both are in milliseconds and are read from the player on each refresh tick.
     */
    long total_time,current_time;
    /**
     * Set true when a load starts and cleared by an IOException or by the dialog's Cancel; while
     * it is false, PBTN3 only animates.
     */
    Boolean hasStream = false;
    /** The stream load in progress or last run, cancelled when the screen goes. */
    Player loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Views must be bound before the lines below use tv1, tv2 and seekbar.
        ID();
        tv1.setText(MainActivity.surahName);
        // tv2 starts on the first reciter's label, whatever reciterFolder holds.
        tv2.setText(R.string.n1);
        utils = new Utilities();
        animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        seekbar.setOnSeekBarChangeListener(this);
        seekbar.getThumb().setColorFilter(getResources().getColor(R.color.colorAccent1), PorterDuff.Mode.SRC_IN );
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Buffering percentages from the stream reach onBufferingUpdate below.
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.stop();
        mediaPlayer.reset();
        // TELAWAT runs before PBTN, so the load starts before the controls get listeners; with no
        // network the screen closes from here.
        TELAWAT();
        PBTN();
    }

    /**
     * Loads the stream for the current MainActivity.reciterFolder and MainActivity.surahCode
     * values, or leaves the screen when there is no network.
     */
    private void TELAWAT() {
        if (isConnected()) {
            // A player that held an earlier source must be back in idle before setDataSource can
            // take a new one.
            mediaPlayer.stop();
            mediaPlayer.reset();
            // The URL path takes reciterFolder as a folder and surahCode as the file name, so both
            // must be set before this call.
            loading = new Player();
            loading.execute("http://quranplay.com/mp3/full-quran/"+MainActivity.reciterFolder+"/"+MainActivity.surahCode+".mp3");
            // The pause icon is shown at once, because onPostExecute starts playback when prepare
            // succeeds.
            PBTN3.setImageResource(R.drawable.ic_pause);
            hasStream = true;
        }else {
            Toast.makeText(getApplicationContext(), "please check internet", Toast.LENGTH_SHORT).show();
            mediaPlayer.stop();
            mediaPlayer.reset();
            // Calls the base class directly and skips this activity's onBackPressed, since the
            // player was just stopped and reset above.
            super.onBackPressed();
            }

    }

    public void ID(){
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);
        PBTN1=findViewById(R.id.pbtn1);
        PBTN2=findViewById(R.id.pbtn2);
        PBTN3=findViewById(R.id.pbtn3);
        PBTN4=findViewById(R.id.pbtn4);
        PBTN5=findViewById(R.id.pbtn5);
        seekbar=findViewById(R.id.seekbar);
        single=findViewById(R.id.group_choices);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void PBTN() {

        PBTN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        PBTN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //10s
                PBTN2.startAnimation(animRotate);
                // For example, at 25000 ms this seeks to 15000; at 7000 ms the difference is
                // -3000, so it seeks to 0 instead.
                int currenttime = mediaPlayer.getCurrentPosition();
                if (currenttime - 10000 >=0) {
                    mediaPlayer.seekTo(currenttime - 10000);
                }else {
                    mediaPlayer.seekTo(0);
                }
            }
        });
        PBTN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PBTN3.startAnimation(animRotate);
                // Before a load is marked as started, or after it failed, taps only animate the
                // button.
                if (hasStream) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        PBTN3.setImageResource(R.drawable.ic_play);
                        // Called in both branches; while paused it finds the player not playing
                        // and posts nothing, which ends the refresh loop.
                        Update_seekbar_timer();
                    } else {
                        mediaPlayer.start();
                        PBTN3.setImageResource(R.drawable.ic_pause);
                        Update_seekbar_timer();
                    }
            }
            }
        });
        PBTN4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //10s
                PBTN4.startAnimation(animRotate);
                int currenttime = mediaPlayer.getCurrentPosition();
                // The skip is clamped to the duration: with 60000 ms total and 55000 ms elapsed,
                // 65000 exceeds it, so the seek goes to 60000.
                if (currenttime + 10000 <=mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currenttime + 10000);
                }else {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        });
        PBTN5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

      single.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                // Each choice sets the shared MainActivity.reciterFolder before TELAWAT, because
                // the URL is read from it.
                switch (checkedId){
                    case R.id.choice_1:
                           MainActivity.reciterFolder="mishary-rashid-alafasy";
                            TELAWAT();
                        tv2.setText(R.string.n1);
                    break;
                    case R.id.choice_2:
                          MainActivity.reciterFolder="ahmed-al-ajmi";
                            TELAWAT();
                        tv2.setText(R.string.n2);
                    break;
                    case R.id.choice_3:
                        MainActivity.reciterFolder="abdelbasset-abdessamad";
                        TELAWAT();
                        tv2.setText(R.string.n3);
                    break;
                    case R.id.choice_4:
                        MainActivity.reciterFolder="abu-bakr-al-shatri";
                        TELAWAT();
                        tv2.setText(R.string.n4);
                        break;
                    case R.id.choice_5:
                        MainActivity.reciterFolder="hani-ar-rifai";
                        TELAWAT();
                        tv2.setText(R.string.n5);
                        break;
                    case R.id.choice_6:
                        MainActivity.reciterFolder="abdul-rahman-al-sudais";
                        TELAWAT();
                        tv2.setText(R.string.n6);
                        break;
                    case R.id.choice_7:
                        MainActivity.reciterFolder="abdullah-ibn-ali-basfar";
                        TELAWAT();
                        tv2.setText(R.string.n7);
                        break;
                    case R.id.choice_8:
                        MainActivity.reciterFolder="mahmoud-khalil-al-hussary";
                        tv2.setText(R.string.n8);
                        TELAWAT();
                        break;
                    case R.id.choice_9:
                        MainActivity.reciterFolder="muhammad-siddiq-al-minshawi";
                        tv2.setText(R.string.n9);
                        TELAWAT();
                        break;
                }

            }
        });


    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline, the
     * same as a network that is present but not connected.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // The buffered amount, a percentage per MediaPlayer, is drawn as the secondary progress
        // behind the thumb.
        seekbar.setSecondaryProgress(i);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(null);
        int total = mediaPlayer.getDuration();
        // utils.progressToTimer turns the bar's progress and the duration into the position passed
        // to seekTo.
        int currentposition = utils.progressToTimer(seekBar.getProgress(),total);
        mediaPlayer.seekTo(currentposition);
        // Restarts the refresh loop; if the player is paused it only seeks, and the bar stays
        // where the user left it.
        Update_seekbar_timer();

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handler.removeCallbacks(null);
        // Puts the bar and both time labels back to zero.
        seekbar.setProgress(0);
        tv3.setText("00:00");
        tv4.setText("00:00");
        mediaPlayer.stop();

    }

    /**
     * Refreshes the labels and the bar from the player, then posts itself again a second later, so
     * it keeps running only while the player plays; the first check that finds the player stopped
     * ends the chain.
     */
    private void Update_seekbar_timer(){
        try {
            if (mediaPlayer.isPlaying()){
                total_time = mediaPlayer.getDuration();
                current_time = mediaPlayer.getCurrentPosition() ;
                tv4.setText(""+utils.milliSecondsToTimer(total_time));
                tv3.setText(""+utils.milliSecondsToTimer(current_time));
                // utils.getProgressPercentage maps elapsed over total to the bar's progress value.
                int progress = utils.getProgressPercentage(current_time, total_time);
                seekbar.setProgress(progress);
                Runnable notif = new Runnable() {
                    @Override
                    public void run() {
                        Update_seekbar_timer();

                    }
                };
                handler.postDelayed(notif, 1000); // 1 sec
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        // Stops and resets the player before finishing, so playback does not continue after the
        // screen is left.
        mediaPlayer.stop();
        mediaPlayer.reset();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A load still running must not start the player once it is released.
        if (loading != null) {
            loading.cancel(false);
        }
        // release frees the player's native resources, so it comes after the load is cancelled.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Prepares the stream on a worker thread behind a dialog, then starts playback on the main
     * thread; the result says whether prepare succeeded.
     */
    class Player extends AsyncTask<String, Void, Boolean> {
        /**
         * Built with the activity as context when the task object is made, and shown in
         * onPreExecute.
         */
        private ProgressDialog progress = new ProgressDialog(PlayActivty.this);
        @Override
        protected Boolean doInBackground(String... params) {
            // Stays false unless prepare returns, so every caught exception yields false and
            // onPostExecute skips playback.
            Boolean prepared = false;
            try {
                mediaPlayer.setDataSource(params[0]);
                // On completion the labels and the bar are zeroed and start plays the track again
                // from the beginning, so the track repeats until it is stopped.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        handler.removeCallbacks(null);
                        seekbar.setProgress(0);
                        tv3.setText("00:00");
                        tv4.setText("00:00");
                        hasStream = true;
                        mediaPlayer.start();


                    }
                });
                // prepare blocks until enough of the stream is ready, which is why it runs here
                // rather than on the main thread.
                mediaPlayer.prepare();
                prepared = true;
            } catch( IllegalArgumentException e) {
                e.printStackTrace();
            }catch(SecurityException e){
                e.printStackTrace();


            }catch(IllegalStateException e){

                e.printStackTrace();
            }catch(IOException e){


                // Only a network or read failure clears hasStream, which disables play/pause for
                // this load.
                hasStream = false;
                e.printStackTrace();
            }

            return prepared;

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // The dialog closes on success and on failure alike.
            if (progress.isShowing()){
                progress.cancel();
            }
            // Runs on the main thread after prepare returns, starting playback and the refresh
            // loop only when the stream was prepared.
            if (aBoolean) {
                mediaPlayer.start();
                Update_seekbar_timer();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Please Wait ...");
            // Not cancelable by back or outside taps, so the Cancel button is the only way out
            // while loading.
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Cancel keeps the load from starting the player, clears the flag and returns
                    // the player to idle before leaving the screen.
                    cancel(false);
                    hasStream = false;
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    // This resolves to the activity's onBackPressed, which stops and resets the
                    // player once more before finishing.
                    onBackPressed();
                }
            });
            progress.show();
        }
    }

}
