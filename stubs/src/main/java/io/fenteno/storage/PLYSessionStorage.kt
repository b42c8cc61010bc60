// Stand-in for the paywall SDK's io.fenteno.storage.PLYSessionStorage, which the tree's copy of the SDK calls and no file holds
// (the SDK is served by no registry): only the members its callers use.
package io.fenteno.storage

/** The SDK's session store. */
class PLYSessionStorage {
    companion object {
        /** R8's name for one of the SDK's lambda bodies over the store (app.data.dao.SwitchInvoker kind 1); its body is in no file, so this does nothing. */
        fun a(storage: PLYSessionStorage) {}
    }
}
