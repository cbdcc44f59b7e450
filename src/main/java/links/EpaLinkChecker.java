/*
 * Decides from the parsed scheme and host alone, ignoring case, and keeps no state between calls.
 */
package links;

import android.net.Uri;

/**
 * Tells whether a link leads to the ePA app: an epa:// link, or an http(s) link whose host begins
 * with "epa.".
 */
public class EpaLinkChecker {

  public boolean isEpaLink(String link) {
    Uri uri = Uri.parse(link);
    String scheme = uri.getScheme();
    String host = uri.getHost();
    if ("epa".equalsIgnoreCase(scheme)) {
      return true;
    }
    return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
        && host != null && host.toLowerCase().startsWith("epa.");
  }
}
