/*
 * Stops page scripts in the WebView from prompting before unload and from opening new windows.
 */
package com.payu.threedsui.webivew;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public final class SecureWebChromeClient extends WebChromeClient {
   @Override
   public final boolean onJsBeforeUnload(@Nullable WebView view, @Nullable String url, @Nullable String message, @Nullable JsResult result) {
      // Confirming the result and returning true lets the page leave without showing a dialog.
      if (result != null) {
         result.confirm();
      }

      return true;
   }

   @Override
   public final boolean onCreateWindow(@Nullable WebView view, boolean isDialog, boolean isUserGesture, @Nullable Message resultMsg) {
      return false;
   }
}
