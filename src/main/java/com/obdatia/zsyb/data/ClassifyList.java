/*
 * An ArrayList subtype, usable wherever a List<ClassifyInfo> is expected.
 */
package com.obdatia.zsyb.data;

import java.util.ArrayList;

/** A server reply of the old screens: a list of news columns. */
public class ClassifyList extends ArrayList<ClassifyInfo> {

	private static final long serialVersionUID = 1L;
}
