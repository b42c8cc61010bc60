/*
 * Callback receiving either a failure's exception or a string result.
 */
package com.soltebex.sdk.appsfire.util;

public interface ResultCallback {
  void onFailure(Exception exception);

  void onSuccess(String result);
}
