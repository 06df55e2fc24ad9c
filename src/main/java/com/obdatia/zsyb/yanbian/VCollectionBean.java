package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class VCollectionBean implements Serializable {
	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		this.Data = data;
	}

}
