/*
 * Final class with no members, so there is nothing on it to call.
 */
package com.raltetix.modulehome.fragment;

public final class ModuleFragments {
}
