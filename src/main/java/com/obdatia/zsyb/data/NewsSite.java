/*
 * Carries a single string of a server reply, FileServiceUrl, which stays null until set.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class NewsSite implements Serializable {
	private String FileServiceUrl;

	public String getFileServiceUrl() {
		return FileServiceUrl;
	}

	public void setFileServiceUrl(String fileServiceUrl) {
		this.FileServiceUrl = fileServiceUrl;
	}

}
