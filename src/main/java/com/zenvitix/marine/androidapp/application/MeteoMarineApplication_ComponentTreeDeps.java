/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.zenvitix.marine.androidapp.application;

public final class MeteoMarineApplication_ComponentTreeDeps {
}
