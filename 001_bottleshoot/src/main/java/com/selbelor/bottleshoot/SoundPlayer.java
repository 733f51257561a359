package com.selbelor.bottleshoot;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays MP3 resources and tells its listener the sound's number when one ends. A sound that
 * can't play is reported and skipped.
 */
public class SoundPlayer implements PlayerListener {

    private IMmitSoundPlayerInterface mListener;
    private Vector mPlayers = new Vector();
    private Vector mNumbers = new Vector();

    public SoundPlayer(IMmitSoundPlayerInterface aListener) {
        mListener = aListener;
    }

    public void playSoundMP3(String aResource, int aNumber) {
        Player player = null;
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(aResource), "audio/mpeg");
            player.addPlayerListener(this);
            synchronized (mPlayers) {
                mPlayers.addElement(player);
                mNumbers.addElement(new Integer(aNumber));
            }
            player.start();
        } catch (Throwable e) {
            System.out.println("Sound not played: " + aResource + " " + e);
            synchronized (mPlayers) {
                int index = mPlayers.indexOf(player);
                if (index >= 0) {
                    mPlayers.removeElementAt(index);
                    mNumbers.removeElementAt(index);
                }
            }
        }
    }

    public void stopAllPlayer() {
        synchronized (mPlayers) {
            for (int i = 0; i < mPlayers.size(); i++) {
                try {
                    ((Player) mPlayers.elementAt(i)).close();
                } catch (Throwable e) {
                    System.out.println("Sound not stopped: " + e);
                }
            }
            mPlayers.removeAllElements();
            mNumbers.removeAllElements();
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        if (PlayerListener.END_OF_MEDIA.equals(aEvent)) {
            int number;
            synchronized (mPlayers) {
                int index = mPlayers.indexOf(aPlayer);
                if (index < 0) {
                    return;
                }
                number = ((Integer) mNumbers.elementAt(index)).intValue();
                mPlayers.removeElementAt(index);
                mNumbers.removeElementAt(index);
            }
            aPlayer.close();
            mListener.MMITSoundPlayCompleted(number);
        }
    }
}
