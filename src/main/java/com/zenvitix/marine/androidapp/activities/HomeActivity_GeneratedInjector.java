/*
 * Contract the Hilt component implements to populate a HomeActivity's injected members.
 */
package com.zenvitix.marine.androidapp.activities;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
