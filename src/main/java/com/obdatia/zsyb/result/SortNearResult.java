package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class SortNearResult implements Serializable {
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<Object> Data;

		public List<Object> getData() {
			return Data;
		}

		public void setData(List<Object> data) {
			this.Data = data;
		}

	}

}
