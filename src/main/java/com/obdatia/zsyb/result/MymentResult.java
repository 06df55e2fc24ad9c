/*
 * Holds a Code, a Message and a Data with one page of PageData rows and an AllPage count. Each row
 * carries a TypeValue, a Url, the string ids Idx and Uid, a Title and Image, a TableIndex, a
 * PostDate, Detail text and two ints, Value and Expense. All nested types are Serializable, so the
 * reply as a whole can go through Java serialization.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class MymentResult implements Serializable {
	private int Code;
	/**
	 * Null until set, so callers check it before reaching the rows through getData().getData().
	 */
	private Data Data;
	private String Message;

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

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public static class Data implements Serializable {
		private List<PageData> Data;
		/**
		 * Reads 0 when never set.
		 */
		private long AllPage;

		public List<PageData> getData() {
			return Data;
		}

		public void setData(List<PageData> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class PageData implements Serializable {
			private int TypeValue;
			private String Url;
			/**
			 * Idx and Uid are strings, so ids compare with equals(), not ==.
			 */
			private String Idx;
			private String Title;
			private String Image;
			private int TableIndex;
			private String Uid;
			private String PostDate;
			private String Detail;
			private int Value;
			/**
			 * An int here but a double in MoreWebParamResult.JsonData, so this field cannot hold a
			 * fractional amount.
			 */
			private int Expense;

			public int getTypeValue() {
				return TypeValue;
			}

			public void setTypeValue(int typeValue) {
				this.TypeValue = typeValue;
			}

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getIdx() {
				return Idx;
			}

			public void setIdx(String idx) {
				this.Idx = idx;
			}

			public String getTitle() {
				return Title;
			}

			public void setTitle(String title) {
				this.Title = title;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public int getTableIndex() {
				return TableIndex;
			}

			public void setTableIndex(int tableIndex) {
				this.TableIndex = tableIndex;
			}

			public String getUid() {
				return Uid;
			}

			public void setUid(String uid) {
				this.Uid = uid;
			}

			public String getPostDate() {
				return PostDate;
			}

			public void setPostDate(String postDate) {
				this.PostDate = postDate;
			}

			public String getDetail() {
				return Detail;
			}

			public void setDetail(String detail) {
				this.Detail = detail;
			}

			public int getValue() {
				return Value;
			}

			public void setValue(int value) {
				this.Value = value;
			}

			public int getExpense() {
				return Expense;
			}

			public void setExpense(int expense) {
				this.Expense = expense;
			}

		}

	}

}
