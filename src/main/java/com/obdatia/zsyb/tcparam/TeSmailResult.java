/*
 * Stores a code and a Data block. The block pairs one Subject header, made of a SubImage and
 * Detail text, with the list of tesmailgirdview product entries under it. The header and the list
 * are separate fields, so either can be null while the other is filled. Product entries keep
 * ProductId as a long and both prices as Strings.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class TeSmailResult implements Serializable {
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
		 * The field Subject has the same name as its nested type. Inside Data, that name in an
		 * expression means the field, so the type must be written as TeSmailResult.Data.Subject
		 * wherever an expression could take the name.
		 */
		private Subject Subject;
		private List<tesmailgirdview> SubjectProducts;

		public Subject getSubject() {
			return Subject;
		}

		public void setSubject(Subject subject) {
			this.Subject = subject;
		}

		public List<tesmailgirdview> getSubjectProducts() {
			return SubjectProducts;
		}

		public void setSubjectProducts(List<tesmailgirdview> subjectProducts) {
			this.SubjectProducts = subjectProducts;
		}

		public static class Subject implements Serializable {
			private String SubImage;
			private String Detail;

			public String getSubImage() {
				return SubImage;
			}

			public void setSubImage(String subImage) {
				this.SubImage = subImage;
			}

			public String getDetail() {
				return Detail;
			}

			public void setDetail(String detail) {
				this.Detail = detail;
			}

		}

		/**
		 * Both nested types are static, so an entry can be created on its own with new
		 * TeSmailResult.Data.tesmailgirdview(), with no outer instance. Its fields stay null or 0
		 * until set.
		 */
		public static class tesmailgirdview implements Serializable {
			private String Url;
			private String Image;
			private String Title;
			private long ProductId;
			private String PresentPrice;
			private String OriginalPrice;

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

		}

	}

}
