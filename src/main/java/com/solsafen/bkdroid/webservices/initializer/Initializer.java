package com.solsafen.bkdroid.webservices.initializer;

import com.solsafen.bkdroid.webservices.ParsingException;

/**
 * Fills a freshly created business object from a parsed source (e.g. a dom4j Document).
 */
public interface Initializer<TBusinessObject, TSource> {

    void initBusinessObject(TBusinessObject businessObject, TSource source) throws ParsingException;
}
