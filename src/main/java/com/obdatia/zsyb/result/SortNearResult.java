/*
 * Carries only a list of Classifys, reached as getData().getData(); both levels stay null until
 * set, and nothing here checks them.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.tcparam.Classifys;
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
		private List<Classifys> Data;

		public List<Classifys> getData() {
			return Data;
		}

		public void setData(List<Classifys> data) {
			this.Data = data;
		}

	}

}
