/*
 * Typesafe enumeration of four game states, each a shared singleton with a distinct code from 1 to
 * 4; compare by reference, read the code with State().
 */
package com.selbelor.bottleshoot;

public class GameState
{
    private final int state;
    public static final GameState PAUSED = new GameState(1);
    public static final GameState PLAYING = new GameState(2);
    public static final GameState GAMEOVER = new GameState(3);
    public static final GameState GAMEINITIAL = new GameState(4);
    private GameState(int state)
    {
        this.state = state;
    }

    public int State()
    {
        return state;
    }

   
}
