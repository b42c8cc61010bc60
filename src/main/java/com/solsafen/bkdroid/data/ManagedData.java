package com.solsafen.bkdroid.data;

/**
 * Stored row whose id is exposed as text.
 */
public abstract class ManagedData extends AbstractManagedData<String> {
}
