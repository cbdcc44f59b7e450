// Stand-in for Apache Cordova's CordovaActivity (Activity-based framework): only what MainActivity uses.
package org.apache.cordova;

import android.app.Activity;
import android.webkit.WebView;

public class CordovaActivity extends Activity {
  protected CordovaWebView appView;

  /** The first call creates appView, a real WebView set as the content view; each call loads the URL. */
  public void loadUrl(String url) {
    if (appView == null) {
      // A plain WebView, without Cordova's plugins or exec bridge.
      appView = new CordovaWebView(new WebView(this));
      setContentView(appView.getEngine().getView());
    }
    ((WebView) appView.getEngine().getView()).loadUrl(url);
  }
}
