// Stand-in for Firebase's InstanceIdResult: the token of a completed getInstanceId().
package com.google.firebase.iid;

/**
 * Unlike Firebase's, this has no getId.
 */
public interface InstanceIdResult {
  String getToken();
}
