/*
 * Keeps one shared parser per parser class. Each parser is built on first request by reflection
 * and then reused for every later request of the same class. Parsers handed out this way are
 * shared between all callers, so they must not hold per-call state.
 */
package com.solsafen.bkdroid.webservices.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per parser class, created on first use with the public no-argument
 * constructor.
 */
public final class Parsers {

    /**
     * Guarded by its own lock in getSharedParser.
     */
    private static final Map<Class<?>, Parser<?>> sSharedParsers = new HashMap<Class<?>, Parser<?>>();

    private Parsers() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    @SuppressWarnings("rawtypes")
    public static Parser<?> getSharedParser(Class<? extends Parser> parserClass) {
        // Locking across the lookup and creation ensures two threads never create and store two
        // instances for the same class.
        synchronized (sSharedParsers) {
            Parser<?> parser = sSharedParsers.get(parserClass);
            if (parser == null) {
                try {
                    // This needs an accessible no-argument constructor. An abstract class or a
                    // private constructor ends up in the catches below.
                    parser = parserClass.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Unable to create instance of " + parserClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to create instance of " + parserClass, e);
                }
                // The parser is stored only after it was created successfully, so a failed
                // creation is tried again on the next call.
                sSharedParsers.put(parserClass, parser);
            }
            return parser;
        }
    }
}
