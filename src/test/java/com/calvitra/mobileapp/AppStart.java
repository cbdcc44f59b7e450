/*
 * Runs the app from the command line through a single Robolectric test. main hands its arguments
 * to that test in a system property, because JUnitCore builds the test class itself. The test
 * launches MainActivity and reports. For each call it then either taps the dialog last reported or
 * invokes the matching bridge method by reflection, and reports again. report is where time moves
 * on: it runs queued services, advances the main looper, and prints and drains the loaded URLs,
 * the newly shown dialog and the started activities. shownDialog is the state that report and tap
 * share.
 */
package com.calvitra.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android starts the launcher, then takes each argument as one call from the
 * page to the "JSInterface" object (name|arg|arg...), or as a tap on the dialog shown
 * (tap|item index or button text), and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.LoadedUrls.class)
public class AppStart {

  public static void main(String[] args) {
    // Joined with newlines and split again in start, so an argument that itself holds a newline
    // turns into two calls.
    System.setProperty("appstart.calls", String.join("\n", args));
    Result result = new JUnitCore().run(AppStart.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    // The traces of any failures are printed first; the exit status is 0 only when the test
    // passed.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /**
   * The dialog that report last printed. tap acts on it, so a tap needs a dialog to have been
   * reported before it, and report compares against it so that each dialog is printed only once.
   */
  private AlertDialog shownDialog;

  @Test
  public void start() throws Exception {
    Host.prepareDevice();
    Robolectric.buildActivity(MainActivity.class).setup();
    // Reporting before the first call prints the start page and anything the launch itself showed
    // or started.
    report();
    Object bridge = shadowOf(MainActivity.webView).getJavascriptInterface("JSInterface");
    for (String call : System.getProperty("appstart.calls", "").split("\n")) {
      if (call.isEmpty()) {
        continue;
      }
      System.out.println("> " + call);
      // The limit -1 keeps trailing empty fields, so "getSystemParam|" calls getSystemParam with
      // one empty argument instead of with none.
      String[] parts = call.split("\\|", -1);
      String[] args = Arrays.copyOfRange(parts, 1, parts.length);
      // A bare "tap" with no target leaves args empty, and args[0] then throws.
      if (parts[0].equals("tap")) {
        tap(args[0]);
      } else {
        Method method = findMethod(bridge, parts[0], args.length);
        Object value = method.invoke(bridge, (Object[]) args);
        if (method.getReturnType() != void.class) {
          System.out.println("returned: " + value);
        }
      }
      report();
    }
  }

  /**
   * Matches on name and argument count only. Overloads with the same count are told apart by
   * getMethods' order, which Java leaves unspecified.
   */
  private static Method findMethod(Object bridge, String name, int argCount) {
    for (Method method : bridge.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == argCount) {
        return method;
      }
    }
    throw new IllegalArgumentException("JSInterface has no " + name + " with " + argCount + " arguments");
  }

  private void tap(String target) {
    // A target made only of digits is an item index, so "tap|1" clicks the second item; as a
    // result, a button labelled only with digits cannot be tapped by its text.
    if (target.matches("\\d+")) {
      shadowOf(shownDialog).clickOnItem(Integer.parseInt(target));
      return;
    }
    // Tries the positive, negative and neutral buttons in that order and clicks the first whose
    // text equals the target exactly.
    for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
      Button button = shownDialog.getButton(which);
      if (button != null && target.contentEquals(button.getText())) {
        button.performClick();
        return;
      }
    }
    throw new IllegalArgumentException("the dialog has no button " + target);
  }

  /** Runs the started services and the main looper past the code's delays, then prints the results. */
  private void report() throws Exception {
    Host.runStartedServices();
    // Ten seconds covers the longest delay the tests expect, the 5000 ms before check_notif loads
    // gotoNew().
    shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
    for (String url : Host.LoadedUrls.urls) {
      System.out.println("loaded: " + url);
    }
    // Clearing after printing means each report shows only the URLs loaded since the one before.
    Host.LoadedUrls.urls.clear();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // A dismissed dialog, or the one already printed, is skipped; only a newly shown dialog
    // replaces shownDialog.
    if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
      shownDialog = dialog;
      ShadowAlertDialog shadow = shadowOf(dialog);
      // Item dialogs have a list view and print their items; other dialogs print their message.
      System.out.println("dialog: " + (dialog.getListView() != null
          ? "items " + Arrays.toString(shadow.getItems()) : shadow.getMessage()));
      // Only the positive and negative buttons are listed, though tap can also click a neutral
      // one.
      for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
        Button button = dialog.getButton(which);
        if (button != null && button.getText().length() > 0) {
          System.out.println("  button: " + button.getText());
        }
      }
    }
    Intent started;
    // getNextStartedActivity removes each intent from the queue as it is read, so each started
    // activity is printed once.
    while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      System.out.println("activity started: " + started.getAction() + " " + started.getData());
    }
  }
}
