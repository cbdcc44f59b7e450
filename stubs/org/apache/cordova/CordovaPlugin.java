// Stand-in for Apache Cordova's CordovaPlugin: only named in CordovaInterface's signatures.
package org.apache.cordova;

/**
 * Empty, unlike Cordova's plugin base class.
 */
public class CordovaPlugin {
}
