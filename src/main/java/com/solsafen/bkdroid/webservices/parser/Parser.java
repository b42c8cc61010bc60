package com.solsafen.bkdroid.webservices.parser;

import com.solsafen.bkdroid.webservices.ParsingException;

/**
 * Turns the text of a web service answer into a business object of the given class.
 */
public interface Parser<TBusinessObject> {

    TBusinessObject parse(Class<TBusinessObject> businessObjectClass, String stringSource) throws ParsingException;
}
