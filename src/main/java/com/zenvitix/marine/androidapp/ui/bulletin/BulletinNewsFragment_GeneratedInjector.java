/*
 * Declares the call a component uses to fill a BulletinNewsFragment's injected fields.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

public interface BulletinNewsFragment_GeneratedInjector {
  void injectBulletinNewsFragment(BulletinNewsFragment bulletinNewsFragment);
}
