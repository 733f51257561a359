package com.selbelor.bottleshoot;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Starts MainMIDlet in MicroEmulator (one per JVM) and touches its 240x400 screen as a player
 * would.
 */
public class Phone {

    /** Where MicroEmulator puts the left and right soft keys of a screen that is not full-screen. */
    public static final int SOFT_KEY_Y = 211, LEFT_SOFT_KEY_X = 30, RIGHT_SOFT_KEY_X = 140;

    /** Touches a soft key as the emulator's window does: its command goes to the screen shown. */
    public static void softKey(int aX) {
        for (int i = 0; i < DeviceFactory.getDevice().getSoftButtons().size(); i++) {
            SoftButton key = (SoftButton) DeviceFactory.getDevice().getSoftButtons().elementAt(i);
            if (key.isVisible() && key.getCommand() != null && key.getPaintable().contains(aX, SOFT_KEY_Y)) {
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(key.getCommand(),
                        (Displayable) current());
            }
        }
        pause(300);
    }

    /** Starts the MIDlet with the score server at aScoreServer and answers the sound question. */
    public static void startToMenu(String aScoreServer, boolean aSound) throws Exception {
        File jad = File.createTempFile("bottleshoot", ".jad");
        jad.deleteOnExit();
        FileWriter out = new FileWriter(jad);
        out.write("MIDlet-1: BottleShoot,,com.selbelor.bottleshoot.MainMIDlet\nMIDlet-Name: BottleShoot\n"
                + "MIDlet-Vendor: Selbelor\nMIDlet-Version: 1.0\nScore-Server: " + aScoreServer + "\n");
        out.close();
        Headless.main(new String[] {"--resizableDevice", "240", "400", "--rms", "memory", "--appclassloader",
                "system", "--propertiesjad", jad.getPath(), "com.selbelor.bottleshoot.MainMIDlet"});
        waitFor(SplashScreenView.class);
        answerSound(aSound);
    }

    /** Starts the MIDlet anew, as the emulator's Start does, and answers the sound question. */
    public static void restart(boolean aSound) {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        waitFor(SplashScreenView.class);
        answerSound(aSound);
    }

    public static void answerSound(boolean aSound) {
        waitFor(SoundCheck.class);
        tap(aSound ? 60 : 180, 250);
        waitFor(MainMenu.class);
    }

    /** A loopback address where nothing listens. */
    public static String noServer() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return "http://localhost:" + socket.getLocalPort();
    }

    /** Back to the main menu, wherever the test before left the MIDlet. */
    public static void toMenu() {
        if (!(current() instanceof MainMenu)) {
            MainMIDlet.mMaintMidletS.StartMainMenu();
            waitFor(MainMenu.class);
        }
    }

    /** From the game's first tap: aHits throws into the bin, then six misses to game over. */
    public static void playToGameOver(int aHits) {
        tap(120, 200);
        for (int i = 0; i < aHits; i++) {
            throwPaper(170, 300);
        }
        // Up and to the left misses whichever fan blows.
        for (int i = 0; i < 6; i++) {
            throwPaper(50, 300);
        }
        waitFor(LevelFailed.class);
    }

    public static Object current() {
        return Display.getDisplay(MainMIDlet.mMaintMidletS).getCurrent();
    }

    public static J2SEInputMethod touch() {
        return (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
    }

    public static void tap(int aX, int aY) {
        touch().pointerPressed(aX, aY);
        if (MIDletBridge.getMIDletContext(MainMIDlet.mMaintMidletS) != null) {
            touch().pointerReleased(aX, aY);
        }
        pause(300);
    }

    /** Drags the paper from its place to (aX, aY), then waits for the throw to land. */
    public static void throwPaper(int aX, int aY) {
        touch().pointerPressed(120, 370);
        pause(50);
        touch().pointerReleased(aX, aY);
        pause(1500);
    }

    public static void waitFor(Class aScreen) {
        for (int i = 0; i < 100 && !aScreen.isInstance(current()); i++) {
            pause(100);
        }
        assertTrue("expected " + aScreen.getName() + " but showing " + current(), aScreen.isInstance(current()));
    }

    public static void pause(long aMillis) {
        try {
            Thread.sleep(aMillis);
        } catch (InterruptedException e) {
        }
    }
}
