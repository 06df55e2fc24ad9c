/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.raltetix.qcmedia.ui.dialogs;

public final class DialogHelper {
}
