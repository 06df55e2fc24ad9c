/*
 * Groups one main LayerComment, a list of further LayerComment entries and a separate LayerCount,
 * each stored and returned as given.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class BigComment implements Serializable {
	private LayerComment MainComment;
	private List<LayerComment> LayerCommentList;
	/**
	 * Set independently of the list, so nothing keeps it equal to LayerCommentList's size; a count
	 * of 5 may sit beside a list of 2.
	 */
	private int LayerCount;

	public LayerComment getMainComment() {
		return MainComment;
	}

	public void setMainComment(LayerComment mainComment) {
		this.MainComment = mainComment;
	}

	public List<LayerComment> getLayerCommentList() {
		return LayerCommentList;
	}

	public void setLayerCommentList(List<LayerComment> layerCommentList) {
		this.LayerCommentList = layerCommentList;
	}

	public int getLayerCount() {
		return LayerCount;
	}

	public void setLayerCount(int layerCount) {
		this.LayerCount = layerCount;
	}

}
