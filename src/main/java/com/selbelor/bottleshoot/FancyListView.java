/*
 * Builds a themed "Top Players" list screen, either from parallel name, country and score arrays
 * or from names alone. A back command returns to the score canvas. Entries are appended in array
 * order, and appending stops at the first null name or after MAX_ITEMS entries. In the three-array
 * form each entry also gets its own thumbnail loaded from gameImage/thumbnail.png. getObjetcs
 * returns the inherited elements vector itself, not a copy.
 */
package com.selbelor.bottleshoot;

import com.selbelor.nokia.uihelpers.CustomList;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FancyListView extends FancyCustomList implements CommandListener {
    /**
     * Caps both the number of entries and the thumbnail slots at 10.
     */
    private final int MAX_ITEMS = 10;
    public Image thumbnail[] =new Image[MAX_ITEMS];
    private Command mbackCommand;
    
    public FancyListView(String title) {
		 super(title);
	}

    public FancyListView(MIDlet parent,String[] aName, String[] aCountry,String[] aSCore){
        super("Top Players");
         setTheme(CustomList.createTheme(Display.getDisplay(parent)));

        // count advances only when an entry is appended, so after a null name every remaining pass
        // rechecks that same null. For example, names A, B, null give two entries.
        int count=0;
        for (int i = 0; i < MAX_ITEMS; i++) {
        if(aName[count]!= null){
            thumbnail[count] = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
            append(aName[count] ,aCountry[count],aSCore[count], thumbnail[count]);
            count++;
            }
        }
        setFitPolicy(Choice.TEXT_WRAP_DEFAULT);

        mbackCommand=new Command("back", Command.BACK, 1);
        addCommand(mbackCommand);
        setCommandListener(this);
    }

    public Vector getObjetcs()
    {
        return elements;
    }


    /**
     * Names-only form: the same stopping rule applies, and no thumbnails are loaded.
     */
    public FancyListView(MIDlet parent,String[] aName){
         super("Top Players");
         setTheme(CustomList.createTheme(Display.getDisplay(parent)));

         System.out.println("here...............");
         int count=0;
        for (int i = 0; i < MAX_ITEMS; i++) {
            if(aName[count]!= null){
                
               append(aName[count]);
                count++;
            }
        }
        setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        mbackCommand=new Command("back", Command.BACK, 1);
         addCommand(mbackCommand);
         setCommandListener(this);
    }

    public void image() {
    }

    /**
     * Only the back command is handled; it shows the score canvas held by the shared MainMIDlet
     * instance.
     */
    public void commandAction(Command c, Displayable d) {
        if(c==mbackCommand)
        {
            MainMIDlet.mMaintMidletS.mDisplay.setCurrent(MainMIDlet.mMaintMidletS.mScoreCanvas);
        }
    }
    
}
