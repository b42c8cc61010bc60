/*
 * Declares the call a component uses to fill an AccountContentActivity's injected fields.
 */
package com.zenvitix.marine.androidapp.ui.account;

public interface AccountContentActivity_GeneratedInjector {
  void injectAccountContentActivity(AccountContentActivity accountContentActivity);
}
