/*
 * One setup step, and it must run before setContentView, because Android rejects window features
 * requested once the content exists.
 */
package bootstrap;

import android.app.Activity;
import android.view.Window;

/**
 * Prepares the activity's window before its content view is set.
 */
public class ViewBootstrap {

  /** Requests a window without a title bar, so the web view fills the screen. */
  public static void init(Activity activity) {
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
  }
}
