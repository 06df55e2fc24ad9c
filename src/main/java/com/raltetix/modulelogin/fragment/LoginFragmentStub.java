/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.raltetix.modulelogin.fragment;

public final class LoginFragmentStub {}
