package com.solsafen.bkdroid.network;

import android.os.Build;

public abstract class HttpMostSuitable extends AbstractHttp {

	/**
	 * Use this method to obtain an instance of the most suitable http client depending on current sdk version Note that if sdk version is > GINGERBREAD,
	 * then HttpUrlConnectionEngine is returned, else it is Http instance (aka HttpClient based)
	 * 
	 * @return the most suitable http client
	 */
	public static AbstractHttp getInstance() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
			return Http.getInstance();
		}
		return HttpUrlConnectionEngine.getInstance();
	}

}
