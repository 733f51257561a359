/*
 * Plays real games against a separate score-server process and checks that submitted names and
 * scores come back from ReadTopScores and FancyListView with the best first. The server is
 * launched once, on a free loopback port, and must print its start line before the emulator is
 * pointed at it. The single test builds server state in order: a refused empty name, Ann with 1,
 * Bob with 2, then Cy with 3 through level complete.
 */
package com.selbelor.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScoreTest {

    /**
     * Started in start() and destroyed in stop().
     */
    private static Process mServer;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 makes the system choose a free port. The socket is closed so the server can bind
        // that port.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Standard error is merged into standard output, so the readLine below also sees a startup
        // failure.
        mServer = new ProcessBuilder(java, "stubs/scoreserver/ScoreServer.java", "" + port).redirectErrorStream(true).start();
        // Blocks until the server's first line arrives, so the emulator starts only after the
        // server is listening.
        assertTrue(new BufferedReader(new InputStreamReader(mServer.getInputStream())).readLine().startsWith("Score server"));
        Phone.startToMenu("http://localhost:" + port, false);
    }

    @AfterClass
    public static void stop() {
        mServer.destroy();
    }

    /** Plays from the menu to game over with aHits points and submits them; an Alert answers. */
    private void submit(int aHits, String aName, String aCountry) {
        Phone.tap(115, 274);
        Phone.waitFor(MainCanvas.class);
        Phone.playToGameOver(aHits);
        Phone.tap(148, 80);
        Phone.waitFor(SubmitScore.class);
        // The form's fields are filled directly instead of typed. Field 0 is the name and field 1
        // the country.
        SubmitScore form = (SubmitScore) Phone.current();
        ((TextField) form.get(0)).setString(aName);
        ((TextField) form.get(1)).setString(aCountry);
        // The right soft key sends the form's command to the shown screen.
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(Alert.class);
    }

    @Test
    public void emptyNameIsRefusedAndSubmittedScoresComeBackBestFirst() throws Exception {
        submit(1, "", "Nowhere");
        // The Alert refused the empty name and the form came back; nothing was sent.
        assertEquals("Please enter your name.", ((Alert) Phone.current()).getString());
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(SubmitScore.class);
        // A null first name shows that the refused submit stored nothing.
        assertNull(SubmitScore.ReadTopScores(null)[0][0]);

        ((TextField) ((SubmitScore) Phone.current()).get(0)).setString("Ann");
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(Alert.class);
        // Dismissing the success alert leads on to the level-failed screen.
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(LevelFailed.class);
        // Gives the level-failed screen time to finish showing before the stored name and score
        // are read.
        Phone.pause(1000);
        assertEquals("Ann", MainMIDlet.mMaintMidletS.mSubmitScore.mName);
        assertEquals("1", SubmitScore.mScore);

        Phone.tap(148, 122);
        Phone.waitFor(MainMenu.class);
        // A second, higher score, so the order of the list can be checked.
        submit(2, "Bob", "Peru");
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(LevelFailed.class);
        Phone.tap(148, 122);
        Phone.waitFor(MainMenu.class);

        Phone.tap(213, 254);
        Phone.waitFor(FancyListView.class);
        FancyListView list = (FancyListView) Phone.current();
        assertEquals(2, list.getObjetcs().size());
        // Each row is an Object array of name, country and score strings. Row 0 must hold the best
        // score.
        Object[] best = (Object[]) list.getObjetcs().elementAt(0);
        assertEquals("Bob", best[0]);
        assertEquals("Peru", best[1]);
        assertEquals("2", best[2]);
        assertEquals("Ann", ((Object[]) list.getObjetcs().elementAt(1))[0]);

        Phone.softKey(Phone.LEFT_SOFT_KEY_X);
        Phone.waitFor(ScoreCanvas.class);
        Phone.tap(120, 200);
        Phone.waitFor(MainMenu.class);

        // Level complete submits the game's score.
        MainMIDlet.mGameScore = 3;
        // Level complete is opened directly with the score set above, so no game is played.
        MainMIDlet.mMaintMidletS.StartLevelComplete();
        Phone.waitFor(LevelComplete.class);
        Phone.tap(183, 98);
        Phone.waitFor(SubmitScore.class);
        ((TextField) ((SubmitScore) Phone.current()).get(0)).setString("Cy");
        Phone.softKey(Phone.RIGHT_SOFT_KEY_X);
        Phone.waitFor(Alert.class);
        // Indexed as [field][rank]: [0] holds names and [2] holds scores, so the top entry must be
        // Cy with 3.
        String[][] top = SubmitScore.ReadTopScores(null);
        assertEquals("Cy", top[0][0]);
        assertEquals("3", top[2][0]);
    }
}
