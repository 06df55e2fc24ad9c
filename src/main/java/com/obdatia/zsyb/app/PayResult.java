/*
 * Splits an Alipay result string on semicolons and keeps, for each known key, the text between
 * "key={" and the part's last "}". Unknown parts are ignored, and null or empty input leaves all
 * three fields null.
 */
package com.obdatia.zsyb.app;

/**
 * The result text of an Alipay payment ("resultStatus={9000};result={...};memo={...}"), split into
 * its parts; resultStatus "9000" means paid.
 */
public class PayResult {

	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null || rawResult.length() == 0) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = gatValue(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = gatValue(part, "result");
			} else if (part.startsWith("memo")) {
				memo = gatValue(part, "memo");
			}
		}
	}

	private String gatValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		int end = content.lastIndexOf("}");
		// A part lacking "key={" or a closing brace after it yields "". For example, "memo=x"
		// gives "" and "memo={ok}" gives "ok".
		if (start < 0 || end < start + prefix.length()) {
			return "";
		}
		return content.substring(start + prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
