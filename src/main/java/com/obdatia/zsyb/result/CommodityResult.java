/*
 * Holds a Code and a Data with two lists: Top entries, with an image url and a description, and
 * ListSecond entries, with an image, a title, price text and a State int. Both kinds carry
 * ProductType and Url but name their picture differently: ImageUrl on Top, Image on ListSecond.
 * All nested types are Serializable, so the reply survives Java serialization as a whole.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class CommodityResult implements Serializable {
	private int Code;
	/**
	 * Null until set, so check it before reading either list.
	 */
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
		private List<Top> Top;
		/**
		 * A field named List. In type positions such as List<ListSecond> the name still means
		 * java.util.List, but inside Data an expression List means this field.
		 */
		private List<ListSecond> List;

		public List<Top> getTop() {
			return Top;
		}

		public void setTop(List<Top> top) {
			this.Top = top;
		}

		public List<ListSecond> getList() {
			return List;
		}

		public void setList(List<ListSecond> list) {
			this.List = list;
		}

		public static class ListSecond implements Serializable {
			private int ProductType;
			private String Image;
			private String Url;
			private String Title;
			/**
			 * PresentPrice is kept as text, so arithmetic on it needs parsing first.
			 */
			private String PresentPrice;
			private int State;

			public int getProductType() {
				return ProductType;
			}

			public void setProductType(int productType) {
				this.ProductType = productType;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getTitle() {
				return Title;
			}

			public void setTitle(String title) {
				this.Title = title;
			}

			public String getPresentPrice() {
				return PresentPrice;
			}

			public void setPresentPrice(String presentPrice) {
				this.PresentPrice = presentPrice;
			}

			public int getState() {
				return State;
			}

			public void setState(int state) {
				this.State = state;
			}

		}

		public static class Top implements Serializable {
			private int ProductType;
			private String ImageUrl;
			private String Url;
			private String Description;

			public int getProductType() {
				return ProductType;
			}

			public void setProductType(int productType) {
				this.ProductType = productType;
			}

			public String getImageUrl() {
				return ImageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.ImageUrl = imageUrl;
			}

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getDescription() {
				return Description;
			}

			public void setDescription(String description) {
				this.Description = description;
			}

		}

	}

}
