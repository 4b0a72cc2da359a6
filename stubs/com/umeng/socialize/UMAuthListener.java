// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a plain stand-in for the sign-in service.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** The answer to an authorisation: the platform's user, or the error. */
public interface UMAuthListener {
    /**
     * Lacks Umeng's onStart and onCancel.
     */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable throwable);
}
