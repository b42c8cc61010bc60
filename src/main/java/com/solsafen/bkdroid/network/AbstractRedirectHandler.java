package com.solsafen.bkdroid.network;

import org.apache.http.impl.client.DefaultRedirectHandler;

/**
 * Base of the redirect handlers that can be given to {@link Http#setRedirectHandler}: follows
 * redirections like the default handler until a subclass decides otherwise.
 */
public abstract class AbstractRedirectHandler extends DefaultRedirectHandler {
}
