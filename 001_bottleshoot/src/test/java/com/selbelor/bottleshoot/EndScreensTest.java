package com.selbelor.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selbelor.utilities.tools.FileHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class EndScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.startToMenu(Phone.noServer(), false);
    }

    @Before
    public void toMenu() {
        if (!(Phone.current() instanceof MainMenu)) {
            MainMIDlet.mMaintMidletS.StartMainMenu();
            Phone.waitFor(MainMenu.class);
        }
    }

    /** From the game's first tap: aHits throws into the bin, then six misses. */
    private void playToGameOver(int aHits) {
        Phone.tap(120, 200);
        for (int i = 0; i < aHits; i++) {
            Phone.throwPaper(170, 300);
        }
        // Up and to the left misses whichever fan blows.
        for (int i = 0; i < 6; i++) {
            Phone.throwPaper(50, 300);
        }
        Phone.waitFor(LevelFailed.class);
    }

    @Test
    public void gameOverShowsLevelFailedKeepsTheLocalBestAndFindsNoOnlineBest() throws Exception {
        Phone.tap(115, 274);
        Phone.waitFor(MainCanvas.class);
        playToGameOver(1);
        assertEquals(1, MainMIDlet.mGameScore);
        assertEquals("1", FileHandler.ReadData("locals", "0"));
        Phone.pause(1000);
        // With no score server the screen shows "Not Found".
        assertEquals("0", SubmitScore.mScore);

        // Play Again: a lower score leaves the local best as it was.
        Phone.tap(61, 80);
        Phone.waitFor(MainCanvas.class);
        assertEquals(0, MainMIDlet.mGameScore);
        assertEquals(6, MainMIDlet.mLifeCounter);
        playToGameOver(0);
        assertEquals("1", FileHandler.ReadData("locals", "0"));

        // Submit with a score of 0 stays here; Back goes to the menu.
        Phone.tap(148, 80);
        Phone.waitFor(LevelFailed.class);
        Phone.tap(148, 122);
        Phone.waitFor(MainMenu.class);

        // The local best outlives a restart.
        MainMIDlet.mMaintMidletS.startApp();
        Phone.answerSound(false);
        assertEquals("1", FileHandler.ReadData("locals", "0"));
    }

    @Test
    public void levelCompleteOffersSubmitReplayAndBack() {
        MainMIDlet.mMaintMidletS.StartLevelComplete();
        Phone.waitFor(LevelComplete.class);
        Phone.tap(183, 98);
        Phone.waitFor(SubmitScore.class);
        Phone.softKey(Phone.LEFT_SOFT_KEY_X);
        Phone.waitFor(LevelComplete.class);

        Phone.tap(186, 141);
        Phone.waitFor(MainCanvas.class);
        assertSame(GameState.GAMEINITIAL, MainCanvas.mGameState);

        MainMIDlet.mMaintMidletS.StartLevelComplete();
        Phone.waitFor(LevelComplete.class);
        Phone.tap(191, 184);
        Phone.waitFor(MainMenu.class);
    }
}
