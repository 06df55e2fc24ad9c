/*
 * Holds a list of Data pairs, each joining one ServiceArticleType to its list of ServiceLink. A
 * pair can be filled by setters or built directly with the two-argument constructor.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LinkSortResult implements Serializable {
	private List<Data> Data;

	public List<Data> getData() {
		return Data;
	}

	public void setData(List<Data> data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<ServiceLink> ServiceLink;
		private ServiceArticleType ServiceArticleType;

		/**
		 * Written out because declaring the other constructor removes Java's implicit no-argument
		 * one.
		 */
		public Data() {
		}

		/**
		 * Takes the type first and the links second, the reverse of the field order.
		 */
		public Data(ServiceArticleType serviceArticleType, List<ServiceLink> serviceLink) {
			this.ServiceArticleType = serviceArticleType;
			this.ServiceLink = serviceLink;
		}

		public List<ServiceLink> getServiceLink() {
			return ServiceLink;
		}

		public void setServiceLink(List<ServiceLink> serviceLink) {
			this.ServiceLink = serviceLink;
		}

		public ServiceArticleType getServiceArticleType() {
			return ServiceArticleType;
		}

		public void setServiceArticleType(ServiceArticleType serviceArticleType) {
			this.ServiceArticleType = serviceArticleType;
		}



	}

}
