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

		public static class ServiceArticleType implements Serializable {
			private String SerTypeName;

			public String getSerTypeName() {
				return SerTypeName;
			}

			public void setSerTypeName(String serTypeName) {
				this.SerTypeName = serTypeName;
			}

		}

	}

}
