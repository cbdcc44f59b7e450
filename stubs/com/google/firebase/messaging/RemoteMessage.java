// Stand-in for Firebase's RemoteMessage: the data payload of a push message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle extras) {
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        // Keeps every extra, whereas Firebase's getData leaves out its reserved keys.
        data.put(key, value == null ? null : value.toString());
      }
    }
  }

  public Map<String, String> getData() {
    return data;
  }
}
