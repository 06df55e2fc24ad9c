/*
 * Stores a code and a Data block: a list of qiangCity product entries, the AnotherStartTime text
 * and a TimeStamp held as a double. Each entry keeps ProductId as a long and ExitCount as an int,
 * while its prices stay Strings.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class QiangCityResult implements Serializable {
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
		private List<qiangCity> GrapProducts;
		/**
		 * AnotherStartTime is kept as raw text; nothing here parses or checks it.
		 */
		private String AnotherStartTime;
		/**
		 * A double holds every whole number up to 2^53 exactly, so such a value survives a cast to
		 * long unchanged. Larger values may already be rounded.
		 */
		private double TimeStamp;

		public List<qiangCity> getGrapProducts() {
			return GrapProducts;
		}

		public void setGrapProducts(List<qiangCity> grapProducts) {
			this.GrapProducts = grapProducts;
		}

		public String getAnotherStartTime() {
			return AnotherStartTime;
		}

		public void setAnotherStartTime(String anotherStartTime) {
			this.AnotherStartTime = anotherStartTime;
		}

		public double getTimeStamp() {
			return TimeStamp;
		}

		public void setTimeStamp(double timeStamp) {
			this.TimeStamp = timeStamp;
		}

		/**
		 * The lower-case class name is used by the GrapProducts list type, so renaming it means
		 * changing that field too.
		 */
		public static class qiangCity implements Serializable {
			private String Url;
			private String Image;
			private String Title;
			private long ProductId;
			private String MerchantName;
			private String PresentPrice;
			private String OriginalPrice;
			/**
			 * ExitCount is a plain int; nothing here keeps it non-negative.
			 */
			private int ExitCount;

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

			public String getMerchantName() {
				return MerchantName;
			}

			public void setMerchantName(String merchantName) {
				this.MerchantName = merchantName;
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

			public int getExitCount() {
				return ExitCount;
			}

			public void setExitCount(int exitCount) {
				this.ExitCount = exitCount;
			}

		}

	}

}
