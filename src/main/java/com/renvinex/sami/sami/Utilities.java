package com.renvinex.sami.sami;

import java.util.Locale;

/**
 * Time and progress conversions for the player's labels and seek bar.
 */
public class Utilities {

    /**
     * Gives "mm:ss", with the hours in front ("h:mm:ss") when there are any.
     */
    public String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (milliseconds % (1000 * 60)) / 1000;
        String timer = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        return hours > 0 ? hours + ":" + timer : timer;
    }

    /**
     * The share of the track played, in percent: 30000 of 120000 gives 25.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        return (int) ((double) currentDuration / totalDuration * 100);
    }

    /**
     * Turns a seek-bar percentage back into a position in milliseconds.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((double) progress / 100 * totalDuration);
    }
}
