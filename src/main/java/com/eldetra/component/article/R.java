package com.eldetra.component.article;

/**
 * Resource ids of the article component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}
}
