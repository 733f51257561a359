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

    /** Each test starts at the menu with no local best kept. */
    @Before
    public void toMenu() {
        Phone.toMenu();
        FileHandler.WriteData("locals", "0");
    }

    @Test
    public void gameOverShowsLevelFailedKeepsTheLocalBestAndFindsNoOnlineBest() throws Exception {
        Phone.tap(115, 274);
        Phone.waitFor(MainCanvas.class);
        Phone.playToGameOver(1);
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
        Phone.playToGameOver(0);
        assertEquals("1", FileHandler.ReadData("locals", "0"));

        // Submit with a score of 0 stays here; Back goes to the menu.
        Phone.tap(148, 80);
        Phone.waitFor(LevelFailed.class);
        Phone.tap(148, 122);
        Phone.waitFor(MainMenu.class);

        // The local best outlives a restart.
        Phone.tap(218, 374);
        Phone.restart(false);
        assertEquals("1", FileHandler.ReadData("locals", "0"));
    }

    @Test
    public void levelCompleteKeepsAHigherLocalBestAndOffersSubmitReplayAndBack() {
        FileHandler.WriteData("locals", "5");
        MainMIDlet.mGameScore = 2;
        MainMIDlet.mMaintMidletS.StartLevelComplete();
        Phone.waitFor(LevelComplete.class);
        assertEquals("5", FileHandler.ReadData("locals", "0"));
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
