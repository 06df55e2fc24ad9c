/*
 * Keeps only TouchArticleList, typed List<Object>, so every reader has to check and cast each
 * element itself; there is no Code or Message.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GuidArtResult implements Serializable {
	private List<Object> TouchArticleList;

	public List<Object> getTouchArticleList() {
		return TouchArticleList;
	}

	public void setTouchArticleList(List<Object> touchArticleList) {
		this.TouchArticleList = touchArticleList;
	}

}
