/*
 * Scans for each '%' and copies the text between escapes unchanged. Null input gives null.
 */
package com.obdatia.zsyb.util;

/** JavaScript's unescape(): %xx and %uxxxx sequences back to characters. */
public class EscapeUnescape {

	public static String unescape(String src) {
		if (src == null) {
			return null;
		}
		StringBuilder tmp = new StringBuilder(src.length());
		int lastPos = 0;
		while (lastPos < src.length()) {
			int pos = src.indexOf('%', lastPos);
			if (pos == -1) {
				tmp.append(src.substring(lastPos));
				break;
			}
			tmp.append(src, lastPos, pos);
			// A %u followed by four hex digits becomes one UTF-16 char: "%u0041" gives 'A' and
			// moves past six characters.
			if (pos + 5 < src.length() + 0 && src.charAt(pos + 1) == 'u' && pos + 6 <= src.length()) {
				try {
					tmp.append((char) Integer.parseInt(src.substring(pos + 2, pos + 6), 16));
					lastPos = pos + 6;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: kept as it is
				}
			} else if (pos + 3 <= src.length()) {
				try {
					// Otherwise two hex digits make one char: "%41" gives 'A' and moves past three
					// characters.
					tmp.append((char) Integer.parseInt(src.substring(pos + 1, pos + 3), 16));
					lastPos = pos + 3;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: kept as it is
				}
			}
			// A '%' that starts no valid escape is copied as it is and scanning resumes right
			// after it, so "100%" stays unchanged.
			tmp.append('%');
			lastPos = pos + 1;
		}
		return tmp.toString();
	}
}
