// Stand-in for the Fox (Tuia) ad SDK (com.lechuan.midunovel.view), which no registry serves.
package com.lechuan.midunovel.view;

import android.content.Context;

/** Reports a custom ad's exposure and clicks. */
public class FoxCustomerTm {
    public FoxCustomerTm(Context context) {
    }

    public void adExposed() {
    }

    public void adClicked() {
    }

    public void destroy() {
    }
}
