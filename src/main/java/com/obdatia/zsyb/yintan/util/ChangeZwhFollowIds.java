/*
 * Each call reads the followed ids as one comma-joined string from AppContents parameters, splits
 * it, edits the list and writes it back only if it changed. For example, "3,7" plus "9" saves
 * "3,7,9", and removing "3" from that saves "7,9".
 */
package com.obdatia.zsyb.yintan.util;

import com.obdatia.zsyb.common.AppContents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the ids of the followed government columns (AppContents parameters, comma separated). */
public class ChangeZwhFollowIds {

	public static void AddZwhFollowIds(String id) {
		List<String> ids = ids();
		if (!ids.contains(id)) {
			ids.add(id);
			save(ids);
		}
	}

	public static void RemoveZwhFollowIds(String id) {
		List<String> ids = ids();
		if (ids.remove(id)) {
			save(ids);
		}
	}

	private static List<String> ids() {
		String value = AppContents.getParameters().getYtMyFollowZwhTopId();
		List<String> ids = new ArrayList<>();
		// Skipping an empty string avoids "".split(",") yielding one empty id.
		if (value != null && value.length() > 0) {
			ids.addAll(Arrays.asList(value.split(",")));
		}
		return ids;
	}

	private static void save(List<String> ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(id);
		}
		AppContents.getParameters().setYtMyFollowZwhTopId(sb.toString());
	}
}
