package com.solsafen.bkdroid.webservices.parser;

/**
 * A parser that fills the business object through an initializer, given by class and instantiated
 * by the parser.
 */
public interface InitializableParser<TBusinessObject> extends Parser<TBusinessObject> {

    void setInitializer(Class<?> initializerClass);
}
