/*
 * Concatenates a collection of lists into one new ArrayList, keeping the collection's iteration
 * order and any duplicates.
 */
package com.zenvitix.marine.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static<T> List<T> flatMap( Collection<List<T>> elements ) {
        List<T> result = new ArrayList<>();
        for ( List<T> element : elements ) {
            result.addAll(element);
        }
        return result;
    }
}
