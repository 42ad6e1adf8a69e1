/*
 * Tests the recitation list and PlayActivty against Robolectric's media player, which plays any
 * address registered with addMediaInfo as a 120-second track. Clicking a card stores the surah
 * name, its three-digit code and the reciter folder in MainActivity's static fields. PlayActivty
 * reads those fields to stream STREAM + folder + "/" + code + ".mp3". The player loads on a
 * background task behind a progress dialog, so tests wait for the task or for isPlaying before
 * checking. The other tests cover a failed or cancelled load, play, pause and skips, the seek bar
 * and labels, the reciter choices, the offline exit and the Utilities conversions.
 */
package com.renvinex.sami.sami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Base address of every stream, followed by the reciter folder and the code, for example
     * ".../mishary-rashid-alafasy/001.mp3" for the first surah.
     */
    static final String STREAM = "http://quranplay.com/mp3/full-quran/";

    /** Registers the recitation with the host's media player, which stands in for the server. */
    private static void register(String reciter, String surah) {
        // MediaInfo(120000, 0) gives a 120000 ms track with no preparation delay. The skip and
        // seek numbers below depend on that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM + reciter + "/" + surah + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View card(MainActivity main, int position) {
        // Binding a view holder directly gives the card for any position, including positions the
        // list has not laid out.
        RecyclerView.Adapter cards = main.materialListView.getAdapter();
        RecyclerView.ViewHolder holder = cards.createViewHolder(main.materialListView, cards.getItemViewType(position));
        cards.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static PlayActivty waitForPlayback(final PlayActivty player) throws Exception {
        App.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Playback starting shows that the background load has finished and started the
                // player.
                return player.mediaPlayer.isPlaying();
            }
        });
        return player;
    }

    /**
     * The first card in the recitations section (menu_2) is the first surah, and its btn1 starts
     * PlayActivty with the default reciter.
     */
    private static ActivityController<PlayActivty> openFatiha() throws Exception {
        register("mishary-rashid-alafasy", "001");
        MainActivity main = App.start().get();
        main.findViewById(R.id.menu_2).performClick();
        card(main, 0).findViewById(R.id.btn1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        ActivityController<PlayActivty> player = Robolectric.buildActivity(PlayActivty.class, play).setup();
        waitForPlayback(player.get());
        return player;
    }

    private static void waitForLoad(final PlayActivty player) throws Exception {
        App.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The task reports FINISHED once its result or its cancellation has been handled,
                // so this wait covers both cases.
                return player.loading.getStatus() == AsyncTask.Status.FINISHED;
            }
        });
    }

    @Test
    public void recitationsListHas114CardsInSurahOrderThatOpenThePlayer() throws Exception {
        MainActivity main = App.start().get();
        main.findViewById(R.id.menu_2).performClick();
        assertEquals(View.VISIBLE, main.layoutshare.getVisibility());
        assertEquals(114, main.materialListView.getAdapter().getItemCount());
        // Every card's button sets surahCode to its 1-based position padded to three digits, so
        // position 9 gives "010", and it keeps the default reciter folder.
        for (int i = 0; i < 114; i++) {
            View card = card(main, i);
            card.findViewById(R.id.btn1).performClick();
            Intent play = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayActivty.class.getName(), play.getComponent().getClassName());
            assertEquals(((TextView) card.findViewById(android.R.id.title)).getText().toString(), MainActivity.surahName);
            assertEquals(String.format("%03d", i + 1), MainActivity.surahCode);
            assertEquals("mishary-rashid-alafasy", MainActivity.reciterFolder);
        }
        assertEquals("سورة الفاتحة", ((TextView) card(main, 0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("سورة يونس", ((TextView) card(main, 9).findViewById(android.R.id.title)).getText().toString());
        assertEquals("سورة النّاس", ((TextView) card(main, 113).findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void playerStreamsTheSurahFromTheReciterFolder() throws Exception {
        ActivityController<PlayActivty> screen = openFatiha();
        PlayActivty player = screen.get();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait ...", shadowOf(wait).getMessage().toString());
        assertEquals("Cancel", wait.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The wait dialog has been dismissed by the time playback runs.
        assertFalse(wait.isShowing());
        assertEquals(DataSource.toDataSource(STREAM + "mishary-rashid-alafasy/001.mp3"),
                shadowOf(player.mediaPlayer).getDataSource());
        assertEquals("سورة الفاتحة", player.tv1.getText().toString());
        assertEquals(player.getString(R.string.n1), player.tv2.getText().toString());
        // Destroying the screen releases the player, leaving it in END.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void aLoadThatFailsOrIsCancelledNeverStartsThePlayer() throws Exception {
        // The listener applies to every player created from now on, including the one PlayActivty
        // builds.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(android.media.MediaPlayer player, ShadowMediaPlayer shadow) {
                // A device puts a player that is started before it is prepared into its error state.
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
        });
        MainActivity.surahName = "سورة الفاتحة";
        MainActivity.surahCode = "001";
        MainActivity.reciterFolder = "mishary-rashid-alafasy";
        // Setting this data source now throws, so the load fails. The player must then stay IDLE,
        // never prepared or started.
        ShadowMediaPlayer.addException(DataSource.toDataSource(STREAM + "mishary-rashid-alafasy/001.mp3"),
                new IOException("connection reset"));
        PlayActivty failed = Robolectric.buildActivity(PlayActivty.class).setup().get();
        waitForLoad(failed);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(failed.mediaPlayer).getState());

        final CountDownLatch server = new CountDownLatch(1);
        // The provider blocks until the latch opens, which holds the load on its background thread
        // while Cancel is clicked.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                try {
                    server.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return new ShadowMediaPlayer.MediaInfo(120000, 0);
            }
        });
        // A different folder gives an address other than the one registered to fail above.
        MainActivity.reciterFolder = "ahmed-al-ajmi";
        PlayActivty cancelled = Robolectric.buildActivity(PlayActivty.class).setup().get();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        wait.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.frames(cancelled);
        // Opening the latch only after the cancel lets the task finish late. The activity must be
        // finishing and the player never started.
        server.countDown();
        waitForLoad(cancelled);
        assertTrue(cancelled.isFinishing());
        assertFalse(cancelled.mediaPlayer.isPlaying());
    }

    @Test
    public void playPauseTogglesAndSkipsClampAtBothEnds() throws Exception {
        PlayActivty player = openFatiha().get();
        player.PBTN3.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(player.PBTN3.getDrawable()).getCreatedFromResId());
        player.PBTN3.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(player.PBTN3.getDrawable()).getCreatedFromResId());

        // Pauses first so that the positions set below do not drift with playback during the
        // frames.
        player.PBTN3.performClick();
        // Each row is {position before, 0 for PBTN2 or 1 for PBTN4, expected position}. PBTN2 goes
        // back 10 s and PBTN4 forward 10 s, clamped to 0 and to 120000. So 4000 gives 0, 50000
        // gives 40000, 55000 gives 65000 and 115000 gives 120000.
        int[][] skips = {{4000, 0, 0}, {50000, 0, 40000}, {55000, 1, 65000}, {115000, 1, 120000}};
        for (int[] skip : skips) {
            shadowOf(player.mediaPlayer).setCurrentPosition(skip[0]);
            (skip[1] == 0 ? player.PBTN2 : player.PBTN4).performClick();
            App.frames(player);
            assertEquals(skip[2], player.mediaPlayer.getCurrentPosition());
        }
    }

    @Test
    public void labelsAndSeekBarFollowPlaybackAndSeek() throws Exception {
        PlayActivty player = openFatiha().get();
        // Progress 25 with the end of a touch seeks to 25% of 120000, which is 30000 ms. tv4 shows
        // the track length, "02:00".
        player.seekbar.setProgress(25);
        player.onStopTrackingTouch(player.seekbar);
        App.frames(player);
        assertEquals("02:00", player.tv4.getText().toString());
        int position = player.mediaPlayer.getCurrentPosition();
        // Playback runs on during the two seconds of frames, hence the range from 30000 to under
        // 34000.
        assertTrue(position >= 30000 && position < 34000);
        assertEquals(new Utilities().milliSecondsToTimer(player.current_time), player.tv3.getText().toString());
        assertTrue(player.tv3.getText().toString().startsWith("00:3"));
        // Progress is current_time as a whole percent of 120000, so about 30000 ms gives 25.
        assertEquals(player.current_time * 100 / 120000, player.seekbar.getProgress());
    }

    @Test
    public void eachReciterChoiceReloadsFromItsFolder() throws Exception {
        PlayActivty player = openFatiha().get();
        String[] folders = {"mishary-rashid-alafasy", "ahmed-al-ajmi", "abdelbasset-abdessamad", "abu-bakr-al-shatri",
                "hani-ar-rifai", "abdul-rahman-al-sudais", "abdullah-ibn-ali-basfar", "mahmoud-khalil-al-hussary",
                "muhammad-siddiq-al-minshawi"};
        int[] choices = {R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4, R.id.choice_5, R.id.choice_6,
                R.id.choice_7, R.id.choice_8, R.id.choice_9};
        int[] names = {R.string.n1, R.string.n2, R.string.n3, R.string.n4, R.string.n5, R.string.n6, R.string.n7,
                R.string.n8, R.string.n9};
        // Going from the last choice down makes every click a change from the loaded reciter,
        // since choice 1 is already playing.
        for (int i = choices.length - 1; i >= 0; i--) {
            // Each reciter's address is registered before its click so that its load can play.
            register(folders[i], "001");
            player.findViewById(choices[i]).performClick();
            App.frames(player);
            waitForPlayback(player);
            assertEquals(DataSource.toDataSource(STREAM + folders[i] + "/001.mp3"),
                    shadowOf(player.mediaPlayer).getDataSource());
            assertEquals(player.getString(names[i]), player.tv2.getText().toString());
        }
    }

    @Test
    public void withoutNetworkThePlayerToastsAndLeaves() throws Exception {
        MainActivity.surahName = "سورة الفاتحة";
        MainActivity.surahCode = "001";
        MainActivity.reciterFolder = "mishary-rashid-alafasy";
        // Without an active network the player shows a toast and finishes before any data source
        // is set.
        App.offline();
        PlayActivty player = Robolectric.buildActivity(PlayActivty.class).setup().get();
        assertEquals("please check internet", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        assertNull(shadowOf(player.mediaPlayer).getDataSource());
    }

    @Test
    public void timeAndProgressConversions() {
        Utilities utils = new Utilities();
        // 0 gives "00:00", 65000 is 1 min 5 s, and 3725000 is 1 h 2 min 5 s, so the hour goes in
        // front without padding.
        assertEquals("00:00", utils.milliSecondsToTimer(0));
        assertEquals("01:05", utils.milliSecondsToTimer(65000));
        assertEquals("1:02:05", utils.milliSecondsToTimer(3725000));
        assertEquals(25, utils.getProgressPercentage(30000, 120000));
        assertEquals(30000, utils.progressToTimer(25, 120000));
    }
}
