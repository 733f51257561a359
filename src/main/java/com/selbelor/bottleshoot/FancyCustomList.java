package com.selbelor.bottleshoot;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list drawn on a Canvas: a title, then one row for each element with its image, name,
 * country and score. It leaves the soft keys shown, so its commands can be touched.
 */
public class FancyCustomList extends Canvas {

    // Ten rows and the title fit in 176 pixels, the least height a screen with soft keys has here.
    private static final int TITLE_HEIGHT = 16;
    private static final int ROW_HEIGHT = 16;
    /**
     * Each element is an Object[] of name, country, score and image; all but the name may be null.
     */
    protected Vector elements = new Vector();
    private String mTitle;
    private int[] mTheme = {0xFFFFFF, 0x000000, 0x000080, 0xFFFFFF};

    public FancyCustomList(String aTitle) {
        mTitle = aTitle;
    }

    /**
     * Colours from CustomList.createTheme: background, text, title background and title text.
     */
    public void setTheme(int[] aTheme) {
        mTheme = aTheme;
    }

    public void append(String aText) {
        append(aText, null, null, null);
    }

    public void append(String aName, String aCountry, String aScore, Image aImage) {
        elements.addElement(new Object[] {aName, aCountry, aScore, aImage});
        repaint();
    }

    /**
     * Rows are one line each, so every fit policy draws the same.
     */
    public void setFitPolicy(int aPolicy) {
    }

    protected void paint(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(mTheme[0]);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(mTheme[2]);
        g.fillRect(0, 0, getWidth(), TITLE_HEIGHT);
        g.setColor(mTheme[3]);
        g.drawString(mTitle, getWidth() / 2, 1, Graphics.TOP | Graphics.HCENTER);
        g.setColor(mTheme[1]);
        for (int i = 0; i < elements.size(); i++) {
            Object[] row = (Object[]) elements.elementAt(i);
            int y = TITLE_HEIGHT + i * ROW_HEIGHT;
            if (row[3] != null) {
                g.drawImage((Image) row[3], 2, y, 0);
            }
            String text = row[1] == null || "".equals(row[1]) ? (String) row[0] : row[0] + ", " + row[1];
            g.drawString(text, 30, y + 1, Graphics.TOP | Graphics.LEFT);
            if (row[2] != null) {
                g.drawString((String) row[2], getWidth() - 4, y + 1, Graphics.TOP | Graphics.RIGHT);
            }
        }
    }
}
