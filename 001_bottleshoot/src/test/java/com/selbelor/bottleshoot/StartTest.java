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

        // The platform calls startApp again after a pause: the splash and the question come back.
        MainMIDlet.mMaintMidletS.startApp();
        Phone.waitFor(SplashScreenView.class);
        Phone.answerSound(false);
        assertFalse(MainMIDlet.isSoundPlay);

        Phone.tap(218, 374);
        assertNull(MIDletBridge.getMIDletContext(MainMIDlet.mMaintMidletS));
    }
}
