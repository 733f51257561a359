/*
 * Holds one bottle target as a sprite cut from one of two randomly chosen strip images into
 * mTotalFrame equal-width frames, placed at a fixed position. isColide reports a hit only once per
 * bottle. A caller then sets isBottleshoot so that repeated Animation calls step through the break
 * frames. paint stops drawing once the last frame is reached.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bottle
{

    private Image mBottleImage;
    private Sprite mSprite;
    private int mBottleX;
    private int mBottleY;
    private int mWaitCounter=0;
    private boolean isColide ;
    public int mTotalFrame=5;
    public int mFrame=0;
    public boolean isBottleshoot=false;

    public Bottle(int aBottleX,int aBottleY)
    {
        isColide=false;
        mBottleX=aBottleX;
        mBottleY=aBottleY;
        int mRandomno=RandomNumberGenerator.GetRandomNumber(1,2);
        mBottleImage=MMITMainMidlet.loadImage("gameImage/bottle"+mRandomno+".png");
        // Frame width is the strip width divided by mTotalFrame, so a 250-pixel strip gives five
        // 50-pixel frames.
        mSprite=new Sprite(mBottleImage,mBottleImage.getWidth()/mTotalFrame,mBottleImage.getHeight());
        mSprite.setPosition(mBottleX, mBottleY);
        mSprite.setFrame(mFrame);
    }

    public void paint(Graphics g)
    {
        // With five frames, frames 0 to 3 are drawn; once mFrame reaches 4 the bottle is no longer
        // painted.
        if(mFrame<mTotalFrame-1)
        {
            mSprite.paint(g);
        }
    }

    /**
     * Uses pixel-level collision against the given image at aX, aY. Only the first hit returns
     * true, and the flag makes every later call return false, so one bottle counts once.
     */
    public boolean isColide(Image mImage,int aX,int aY)
    {
        if(!isColide)
        {
            if(mSprite.collidesWith(mImage,aX,aY,true))
            {
                isColide=true;
                return true;
            }
        }
        else
        {
            return false;
        }

        return false;
    }

    public void Animation()
    {
        if(isBottleshoot)
        {
            // The frame advances on every second call: the counter goes 1, then 2, which triggers
            // a step and resets it to 0. Going from frame 0 to frame 4 therefore takes eight
            // calls.
            mWaitCounter++;
            if(mWaitCounter>1)
            {
                mWaitCounter=0;
                mFrame++;
                // Animation stops at frame mTotalFrame-1, the frame paint no longer draws.
                if(mFrame>=mTotalFrame-1)
                {
                   isBottleshoot=false;
                }
                mSprite.setFrame(mFrame);
            }
        }
    }


}
