/*
 * Draws a non-negative number as a row of digit images loaded from number/0.png to number/9.png,
 * padded with leading zeros to at least four digits. SetText turns the number into its padded text
 * once. paint walks that text left to right, drawing each digit's image and stepping right by the
 * width of the 0 image. After ClearResorces drops the images, paint must not be called again.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CountingClass
{

    private Image[] mCountingArray=new Image[12];
    private int mXCordinate;
    private int mYCordinate;
    private int mCountWidth;
    private String mText;
    private int mNumber;


    public CountingClass(int aDefault)
    {
        for(int ind=0;ind<10;ind++)
        {
            mCountingArray[ind]=MMITMainMidlet.loadImage("number/"+ind+".png");
        }
        mNumber=aDefault;

        // The "0000" set here is replaced by SetText below, which yields the same text for 0.
        if(mNumber==0)
        {
              mText = "0000";

        }
   
         // Every digit advances by the width of the 0 image, so all digits are spaced as if
         // equally wide.
         mCountWidth=mCountingArray[0].getWidth();

         SetText(aDefault);

    }

    /**
     * Pads to four characters and leaves longer numbers unchanged, for example 7 gives "0007", 42
     * gives "0042" and 12345 gives "12345".
     */
    public String ConvertIntToString(int aNumber)
    {
        String mPaddedNumber=null;
        if(String.valueOf(aNumber).length()==1)
        {
            mPaddedNumber="000"+(aNumber);
        }
        else if(String.valueOf(aNumber).length()==2)
        {
            mPaddedNumber="00"+(aNumber);
        }
        else if(String.valueOf(aNumber).length()==3)
        {
            mPaddedNumber="0"+(aNumber);
        }
        else if(String.valueOf(aNumber).length()==4)
        {
            mPaddedNumber=String.valueOf(aNumber);
        }
        else if (String.valueOf(aNumber).length()>=5)
        {
           mPaddedNumber=String.valueOf(aNumber);
        }
        return mPaddedNumber;
    }

    public void SetText(int aNumber)
    {
        mText=ConvertIntToString(aNumber);
    }

    public void paint(Graphics g,int aX,int aY)
    {
        mXCordinate=aX;
        mYCordinate=aY;
        for(int ind=0;ind<mText.length();ind++)
        {
            // charAt gives the character code; subtracting 48, the code of '0', turns '7' (55)
            // into index 7.
            int mDigit=mText.charAt(ind);
            g.drawImage(mCountingArray[mDigit-48],mXCordinate,mYCordinate,0);
            mXCordinate+=mCountWidth;
        }
    }

    public void ClearResorces()
    {
        for(int ind=0;ind<10;ind++)
        {
            mCountingArray[ind]=null;
        }
    }
    
  
}
