/*
 * Reads and writes plain text on the system clipboard.
 */
package com.quavafen.stepaward.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Returns null for an empty clipboard or a clip with no items; otherwise only the first
        // item counts, and coerceToText turns non-text items such as URIs into text.
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(context);
    }

    public static void setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the whole primary clip; label is a description shown to the user, not part of
        // the copied text.
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
