/*
 * Declares an empty final class with no members or behavior.
 */
package com.raltetix.modulehome.views;

public final class EmptyMarker {
}
