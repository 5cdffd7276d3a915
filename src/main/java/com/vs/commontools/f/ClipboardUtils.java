/*
 * Puts text on the system clipboard.
 */
package com.vs.commontools.f;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard.
 */
public class ClipboardUtils
{
	public static void copy(Context context, String text)
	{
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The plain-text clip uses the text itself as its label too.
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
	}
}
