package com.selbelor.bottleshoot;

import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Asks whether to play sound. Yes (left half of the answer row) turns it on, No (right half)
 * turns it off; either goes on to the main menu.
 */
public class SoundCheck extends Canvas {

    private Rectangle mYesRectangle = new Rectangle(0, 220, 119, 280, false);
    private Rectangle mNoRectangle = new Rectangle(120, 220, 240, 280, false);

    public SoundCheck() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString("Sound on?", 120, 160, Graphics.TOP | Graphics.HCENTER);
        g.drawRect(10, 220, 100, 60);
        g.drawRect(130, 220, 100, 60);
        g.drawString("Yes", 60, 238, Graphics.TOP | Graphics.HCENTER);
        g.drawString("No", 180, 238, Graphics.TOP | Graphics.HCENTER);
    }

    protected void pointerPressed(int x, int y) {
        if (mYesRectangle.contains(x, y)) {
            MainMIDlet.isSoundPlay = true;
            MainMIDlet.mMaintMidletS.StartMainMenu();
        } else if (mNoRectangle.contains(x, y)) {
            MainMIDlet.isSoundPlay = false;
            MainMIDlet.mMaintMidletS.StartMainMenu();
        }
    }
}
