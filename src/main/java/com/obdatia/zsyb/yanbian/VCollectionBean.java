/*
 * Has the same two-level shape as NeedHelp, with getData().getData() giving the list. It reuses
 * NeedHelp.Needhelpbean for its entries, so a change to that class changes both replies.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class VCollectionBean implements Serializable {
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<NeedHelp.Needhelpbean> Data;

		public List<NeedHelp.Needhelpbean> getData() {
			return Data;
		}

		public void setData(List<NeedHelp.Needhelpbean> data) {
			this.Data = data;
		}
	}
}
