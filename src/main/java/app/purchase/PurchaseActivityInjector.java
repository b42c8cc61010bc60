package app.purchase;

/**
 * Activity injector entry point of the activity component; declares no members.
 */
public interface PurchaseActivityInjector {}
