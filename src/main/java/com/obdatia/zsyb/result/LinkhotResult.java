/*
 * Holds a Code and a Data that wraps a single list, so rows are reached as getData().getData().
 * Each MoreData row is a product with a link, an image, a title, a long ProductId, and price and
 * sales figures kept as strings.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LinkhotResult implements Serializable {
	private int Code;
	private Data Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		/**
		 * Shares its name with the outer field and with its holder class. It is null until set, so
		 * both levels need a null check before the rows are read.
		 */
		private List<MoreData> Data;

		public List<MoreData> getData() {
			return Data;
		}

		public void setData(List<MoreData> data) {
			this.Data = data;
		}

		public static class MoreData implements Serializable {
			private String Url;
			private String Image;
			private String Title;
			private long ProductId;
			private String PresentPrice;
			private String OriginalPrice;
			/**
			 * SaledCount, PresentPrice and OriginalPrice are text, so comparing or adding them
			 * needs parsing first.
			 */
			private String SaledCount;

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getTitle() {
				return Title;
			}

			public void setTitle(String title) {
				this.Title = title;
			}

			public long getProductId() {
				return ProductId;
			}

			public void setProductId(long productId) {
				this.ProductId = productId;
			}

			public String getPresentPrice() {
				return PresentPrice;
			}

			public void setPresentPrice(String presentPrice) {
				this.PresentPrice = presentPrice;
			}

			public String getOriginalPrice() {
				return OriginalPrice;
			}

			public void setOriginalPrice(String originalPrice) {
				this.OriginalPrice = originalPrice;
			}

			public String getSaledCount() {
				return SaledCount;
			}

			public void setSaledCount(String saledCount) {
				this.SaledCount = saledCount;
			}

		}

	}

}
