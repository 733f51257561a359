package com.selbelor.bottleshoot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * The form that sends a score to the score server under MainMIDlet.GameCode, and the reader of
 * the server's top ten. The server's address is the Score-Server app property.
 */
public class SubmitScore extends Form implements CommandListener {

    private static final int MAX_ITEMS = 10;
    // The best entry, filled by getScore(); mScore is "0" when there is none.
    public String mName;
    public String mCountry;
    public static String mScore;
    public static Image mFlagImage;
    private TextField mNameField = new TextField("Name", "", 20, TextField.ANY);
    private TextField mCountryField = new TextField("Country", "", 20, TextField.ANY);
    private Command mSubmitCommand = new Command("Submit", Command.OK, 1);
    private Command mBackCommand = new Command("Back", Command.BACK, 1);
    private int mSubmitValue;
    private Displayable mReturnScreen;

    public SubmitScore() {
        super("Submit Score");
        append(mNameField);
        append(mCountryField);
        addCommand(mSubmitCommand);
        addCommand(mBackCommand);
        setCommandListener(this);
    }

    /**
     * Keeps the score to send and the screen to return to, which is the one showing now.
     */
    public void submitScore(int aScore) {
        mSubmitValue = aScore;
        mReturnScreen = MainMIDlet.mMaintMidletS.mDisplay.getCurrent();
    }

    /**
     * Fetches the best entry in the background into mName, mCountry and mScore.
     */
    public void getScore() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String[][] top = ReadTopScores(null);
                    if (top[0][0] != null) {
                        mName = top[0][0];
                        mCountry = top[1][0];
                        mScore = top[2][0];
                        return;
                    }
                } catch (Exception e) {
                    System.out.println("Score not fetched: " + e);
                }
                mScore = "0";
            }
        }).start();
    }

    public void commandAction(Command aCommand, Displayable aDisplayable) {
        if (aCommand == mBackCommand) {
            MainMIDlet.mMaintMidletS.mDisplay.setCurrent(mReturnScreen);
        } else if (aCommand == mSubmitCommand) {
            final String name = mNameField.getString().trim();
            if (name.length() == 0) {
                MainMIDlet.mMaintMidletS.mDisplay.setCurrent(
                        new Alert("Submit Score", "Please enter your name.", null, AlertType.ERROR), this);
                return;
            }
            final String submit = name + "\n" + mCountryField.getString().trim() + "\n" + mSubmitValue + "\n";
            new Thread(new Runnable() {
                public void run() {
                    String message = "Your score is submitted.";
                    try {
                        ReadTopScores(submit);
                    } catch (Exception e) {
                        message = "Score not submitted: " + e.getMessage();
                    }
                    MainMIDlet.mMaintMidletS.mDisplay.setCurrent(
                            new Alert("Submit Score", message, null, AlertType.INFO), mReturnScreen);
                }
            }).start();
        }
    }

    /**
     * Sends aSubmit (name, country and score, a line each) to the score server, or with null only
     * asks, and reads back its top ten, best first: names, countries and scores, arrays of 10 with
     * null after the last.
     */
    public static String[][] ReadTopScores(String aSubmit) throws IOException {
        String url = MainMIDlet.mMaintMidletS.getAppProperty("Score-Server") + "/scores?game="
                + MainMIDlet.GameCode;
        HttpConnection connection = (HttpConnection) Connector.open(url);
        try {
            if (aSubmit != null) {
                connection.setRequestMethod(HttpConnection.POST);
                OutputStream out = connection.openOutputStream();
                out.write(aSubmit.getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            String text = new String(bytes.toByteArray(), "UTF-8");
            // One entry a line: name, country and score, split by tabs.
            String[][] top = new String[3][MAX_ITEMS];
            int start = 0;
            for (int row = 0; row < MAX_ITEMS && start < text.length(); row++) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                int tab1 = text.indexOf('\t', start);
                int tab2 = text.indexOf('\t', tab1 + 1);
                top[0][row] = text.substring(start, tab1);
                top[1][row] = text.substring(tab1 + 1, tab2);
                top[2][row] = text.substring(tab2 + 1, end);
                start = end + 1;
            }
            return top;
        } finally {
            connection.close();
        }
    }
}
