/*
 * Scopes a serializable FilesBean, one file URL, under two nested classes that carry no fields of
 * their own.
 */
package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class InteractionDetailResult implements Serializable {

	public static class DataBean implements Serializable {

		public static class InteractionInfoBean implements Serializable {

			public static class FilesBean implements Serializable {
				private String Url;

				public String getUrl() {
					return Url;
				}

				public void setUrl(String url) {
					this.Url = url;
				}

			}

		}

	}

}
