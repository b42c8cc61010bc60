package com.solsafen.bkdroid.data;

/**
 * A row stored through ORMLite by the framework's database helpers, identified by an id of type T.
 */
public abstract class AbstractManagedData<T> {

    public abstract T getId();
}
