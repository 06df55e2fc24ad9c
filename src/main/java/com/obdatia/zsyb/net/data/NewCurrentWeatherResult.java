/*
 * Keeps an int code and a nested Data object whose type and low and high temperatures are all
 * stored as strings.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class NewCurrentWeatherResult implements Serializable {
	private Data Data;
	private int Code;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public static class Data implements Serializable {
		private String Type;
		/**
		 * The temperatures are text, so arithmetic on them needs parsing first:
		 * Integer.parseInt("12") gives 12, while a non-numeric value throws NumberFormatException.
		 */
		private String TempLow;
		private String TempHigh;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			this.Type = type;
		}

		public String getTempLow() {
			return TempLow;
		}

		public void setTempLow(String tempLow) {
			this.TempLow = tempLow;
		}

		public String getTempHigh() {
			return TempHigh;
		}

		public void setTempHigh(String tempHigh) {
			this.TempHigh = tempHigh;
		}

	}

}
