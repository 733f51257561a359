/*
 * Drives the running MIDlet from its main menu by tapping fixed screen points and checks which
 * screen is shown after each tap. The emulator starts once for the whole class, with sound off and
 * a score-server address where nothing listens. Both tests finish on MainMenu.
 */
package com.selbelor.bottleshoot;

import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        // No server listens at this address, so no score request can succeed.
        Phone.startToMenu(Phone.noServer(), false);
    }

    @Test
    public void aboutAndHelpOpenAndReturnToTheMenu() {
        Phone.tap(79, 219);
        Phone.waitFor(AboutCanvas.class);
        Phone.tap(120, 200);
        Phone.waitFor(MainMenu.class);

        Phone.tap(126, 219);
        Phone.waitFor(AboutProductCanvas.class);
        // A tap away from the exit point must leave this screen in view.
        Phone.tap(100, 100);
        assertTrue(Phone.current() instanceof AboutProductCanvas);
        Phone.tap(218, 378);
        Phone.waitFor(MainMenu.class);
    }

    @Test
    public void storeAndLikeHandTheirUrlToThePhone() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends each print into the buffer at once. The finally block restores the
        // console even if a tap throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Phone.tap(39, 250);
            Phone.tap(176, 216);
        } finally {
            System.setOut(out);
        }
        String log = printed.toString();
        // The whole log is the failure message, so a failed check shows everything that was
        // printed.
        assertTrue(log, log.contains("handle the following URL: http://www.appstore.example/moreapps/j2me/"));
        assertTrue(log, log.contains("handle the following URL: https://www.facebook.com/pages/"));
        Phone.waitFor(MainMenu.class);
    }
}
