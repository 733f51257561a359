/*
 * Starts the emulated phone once, with no score server, and goes to the menu. Before each test it
 * returns to the menu and taps the menu point at 115,274 that leads to MainCanvas. The tests then
 * read the static MainMIDlet.mGameScore, MainMIDlet.mLifeCounter and MainCanvas.mGameState to
 * check scoring, lives and the game's states after taps and throws. These fields carry over
 * between tests, so each test depends on this setup.
 */
package com.selbelor.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class GameTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.startToMenu(Phone.noServer(), false);
    }

    /** Each test plays a new game from the menu, up to the first tap. */
    @Before
    public void play() {
        Phone.toMenu();
        Phone.tap(115, 274);
        Phone.waitFor(MainCanvas.class);
    }

    @Test
    public void playStartsAtScoreZeroWithSixLivesAndATapStartsPlay() {
        assertEquals(0, MainMIDlet.mGameScore);
        assertEquals(6, MainMIDlet.mLifeCounter);
        assertSame(GameState.GAMEINITIAL, MainCanvas.mGameState);
        // One tap is enough to move the game from GAMEINITIAL to PLAYING.
        Phone.tap(120, 200);
        assertSame(GameState.PLAYING, MainCanvas.mGameState);
    }

    @Test
    public void throwWithTheWindIntoTheBinScoresAndAMissCostsALife() {
        Phone.tap(120, 200);
        // The first fan blows to the left: a throw up and to the right lands in the bin.
        Phone.throwPaper(170, 300);
        assertEquals(1, MainMIDlet.mGameScore);
        assertEquals(6, MainMIDlet.mLifeCounter);
        // Straight up, the wind carries the paper past the bin.
        Phone.throwPaper(120, 300);
        assertEquals(1, MainMIDlet.mGameScore);
        assertEquals(5, MainMIDlet.mLifeCounter);
    }

    @Test
    public void aTouchOnThePaperWhileItFliesDoesNotThrowItAgain() {
        Phone.tap(120, 200);
        // A press and release by hand, followed at once by throwPaper. Only one point is scored
        // and no life is lost, so the second throw, made while the paper is in flight, counts for
        // nothing.
        Phone.touch().pointerPressed(120, 370);
        Phone.touch().pointerReleased(170, 300);
        Phone.throwPaper(170, 300);
        assertEquals(1, MainMIDlet.mGameScore);
        assertEquals(6, MainMIDlet.mLifeCounter);
    }

    @Test
    public void theGameGoesOnWhenThePhoneResumesTheMidlet() throws Exception {
        Phone.tap(120, 200);
        Phone.throwPaper(170, 300);
        Object game = Phone.current();
        MIDletAccess phone = MIDletBridge.getMIDletAccess(MainMIDlet.mMaintMidletS);
        // Pauses and resumes the MIDlet as the phone would. The same canvas must still be current
        // afterwards and the score must be unchanged.
        phone.pauseApp();
        phone.startApp();
        Phone.pause(500);
        assertSame(game, Phone.current());
        assertEquals(1, MainMIDlet.mGameScore);
    }

    @Test
    public void pauseMenuResumesStartsANewGameAndGoesHome() {
        Phone.tap(120, 200);
        Phone.throwPaper(170, 300);
        Phone.tap(222, 22);
        assertSame(GameState.PAUSED, MainCanvas.mGameState);
        // Resume keeps the score of 1 but puts the game back at GAMEINITIAL.
        Phone.tap(120, 163);
        assertSame(GameState.GAMEINITIAL, MainCanvas.mGameState);
        assertEquals(1, MainMIDlet.mGameScore);

        Phone.tap(120, 200);
        Phone.throwPaper(120, 300);
        Phone.tap(222, 22);
        // The straight-up throw before this cost a life, so six lives and a score of 0 after this
        // tap show that a new game resets both.
        Phone.tap(120, 208);
        assertSame(GameState.GAMEINITIAL, MainCanvas.mGameState);
        assertEquals(0, MainMIDlet.mGameScore);
        assertEquals(6, MainMIDlet.mLifeCounter);

        Phone.tap(120, 200);
        Phone.tap(222, 22);
        // The third pause-menu entry leaves the game for the main menu.
        Phone.tap(120, 253);
        Phone.waitFor(MainMenu.class);
    }
}
