/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zenvitix.marine.androidapp.views.managers;

public class BulletinSideManager {
}
