/*
 * Wraps a list of ServiceArticleType under getData(). Nothing here fills it, so it is null until
 * set.
 */
package com.obdatia.zsyb.yintan;

import com.obdatia.zsyb.result.ServiceArticleType;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LinkListDataResult implements Serializable {
	private List<ServiceArticleType> Data;

	public List<ServiceArticleType> getData() {
		return Data;
	}

	public void setData(List<ServiceArticleType> data) {
		this.Data = data;
	}

}
