/*
 * Declares the call a component uses to fill an AccountFragment's injected fields.
 */
package com.zenvitix.marine.androidapp.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
