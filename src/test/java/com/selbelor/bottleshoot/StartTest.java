/*
 * Starts the emulator with sound on, checks that the menu's exit tap ends the MIDlet, then
 * restarts it with sound off. isSoundPlay follows each answer.
 */
package com.selbelor.bottleshoot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void splashThenSoundQuestionThenMenuAndExitEndsTheMidlet() throws Exception {
        Phone.startToMenu(Phone.noServer(), true);
        assertTrue(MainMIDlet.isSoundPlay);

        Phone.tap(218, 374);
        // A null context means the MIDlet has been destroyed.
        assertNull(MIDletBridge.getMIDletContext(MainMIDlet.mMaintMidletS));

        // Started again, the splash and the question come back.
        Phone.restart(false);
        assertFalse(MainMIDlet.isSoundPlay);
    }
}
