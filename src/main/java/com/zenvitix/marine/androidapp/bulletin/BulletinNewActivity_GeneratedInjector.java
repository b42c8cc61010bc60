/*
 * Declares the injection entry point through which Hilt_BulletinNewActivity injects a
 * BulletinNewActivity.
 */
package com.zenvitix.marine.androidapp.bulletin;

public interface BulletinNewActivity_GeneratedInjector {
  void injectBulletinNewActivity(BulletinNewActivity bulletinNewActivity);
}
