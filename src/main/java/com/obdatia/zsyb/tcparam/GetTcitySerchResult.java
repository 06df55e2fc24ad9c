/*
 * Carries a code and a list of DataSecond entries, each a SearchName paired with a long Idx. The
 * list sits two levels down, at getData().getData(). Nothing here checks the code, so callers
 * decide whether Data is usable.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetTcitySerchResult implements Serializable {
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
		private List<DataSecond> Data;

		public List<DataSecond> getData() {
			return Data;
		}

		public void setData(List<DataSecond> data) {
			this.Data = data;
		}

		public static class DataSecond implements Serializable {
			private String SearchName;
			private long Idx;

			public String getSearchName() {
				return SearchName;
			}

			public void setSearchName(String searchName) {
				this.SearchName = searchName;
			}

			public long getIdx() {
				return Idx;
			}

			public void setIdx(long idx) {
				this.Idx = idx;
			}

		}

	}

}
