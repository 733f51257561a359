/*
 * Each playSoundMP3 call builds a new Player from a class resource, makes this object its
 * listener, records the player with its sound number in mNumbers and only then starts it. When a
 * player reaches the end of its media, playerUpdate takes its entry out, closes it and passes the
 * number on. stopAllPlayer closes every recorded player and empties the table, so a later end
 * event for one of them finds no number and is not reported.
 */
package com.selbelor.bottleshoot;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays MP3 resources and tells its listener the sound's number when one ends. A sound that
 * can't play is reported and skipped.
 */
public class SoundPlayer implements PlayerListener {

    private IMmitSoundPlayerInterface mListener;
    // Each player that is playing, with the number of its sound.
    private Hashtable mNumbers = new Hashtable();

    public SoundPlayer(IMmitSoundPlayerInterface aListener) {
        mListener = aListener;
    }

    public void playSoundMP3(String aResource, int aNumber) {
        Player player = null;
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(aResource), "audio/mpeg");
            player.addPlayerListener(this);
            // Recorded before start, so an end event that comes right away still finds the number.
            mNumbers.put(player, new Integer(aNumber));
            player.start();
        } catch (Throwable e) {
            System.out.println("Sound not played: " + aResource + " " + e);
            if (player != null) {
                mNumbers.remove(player);
            }
        }
    }

    public void stopAllPlayer() {
        // Hashtable's own methods lock on the table itself, so holding that lock keeps puts and
        // removes out while the keys are enumerated.
        synchronized (mNumbers) {
            for (Enumeration players = mNumbers.keys(); players.hasMoreElements();) {
                try {
                    ((Player) players.nextElement()).close();
                } catch (Throwable e) {
                    System.out.println("Sound not stopped: " + e);
                }
            }
            mNumbers.clear();
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        if (PlayerListener.END_OF_MEDIA.equals(aEvent)) {
            // remove returns null for a player no longer in the table, which is then neither
            // closed here nor reported.
            Integer number = (Integer) mNumbers.remove(aPlayer);
            if (number != null) {
                aPlayer.close();
                mListener.MMITSoundPlayCompleted(number.intValue());
            }
        }
    }
}
