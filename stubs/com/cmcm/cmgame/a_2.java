// Stand-in for the game SDK (com.cmcm.cmgame), which no registry serves: a plain view that lets the game tab run.
package com.cmcm.cmgame;

import java.util.ArrayList;
import java.util.List;

/** The SDK's entry: shows the bound game views. */
public class a_2 {
    static final List<GameView> views = new ArrayList<>();

    public static void b() {
        for (GameView view : views) {
            view.setVisibility(GameView.VISIBLE);
        }
    }
}
