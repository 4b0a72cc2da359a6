// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a plain stand-in for the share service.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The share SDK's base of the WeChat callback page. */
public class WXCallbackActivity extends Activity {
    /**
     * Unlike Umeng's, this handles no WeChat callback intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
