/*
 * Wraps a list of ServiceLink, the link type ServiceGridAdapter shows, under getData(). The list
 * is null until set.
 */
package com.obdatia.zsyb.yintan;

import com.obdatia.zsyb.result.ServiceLink;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LinkGridSortResult implements Serializable {
	private List<ServiceLink> Data;

	public List<ServiceLink> getData() {
		return Data;
	}

	public void setData(List<ServiceLink> data) {
		this.Data = data;
	}

}
