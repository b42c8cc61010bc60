/*
 * Declares the networking operations for reading responses, building ad queries, rebuilding the
 * base URL and reporting the active language.
 */
package network.service;

import java.lang.reflect.Type;

import network.query.AdsQuery;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public interface ApiService {

    Converter<ResponseBody, ?> getConverter(Type type);

    AdsQuery getAdsQuery();

    void resetBaseUrl();

    String getCurrentLanguage();
}
