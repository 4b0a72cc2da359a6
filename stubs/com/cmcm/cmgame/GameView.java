// Stand-in for the game SDK (com.cmcm.cmgame), which no registry serves: a plain view that lets the game tab run.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameView extends FrameLayout {
    Activity activity;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the game list to the activity. */
    public void a(Activity activity) {
        this.activity = activity;
        a_2.views.add(this);
    }
}
