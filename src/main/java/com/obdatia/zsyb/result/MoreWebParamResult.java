/*
 * Holds a Code and a Data with one page of JsonData rows and the AllPage count. Each row pairs a
 * user (UserName, UserIdx, Image) with a Value int, an Expense double, a PostDate string and
 * Detail text.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class MoreWebParamResult implements Serializable {
	private int Code;
	/**
	 * Null until set, so check it before calling getData().getData().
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
		private List<JsonData> Data;
		/**
		 * A long that reads 0 when never set.
		 */
		private long AllPage;

		public List<JsonData> getData() {
			return Data;
		}

		public void setData(List<JsonData> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class JsonData implements Serializable {
			private int Value;
			private String Image;
			private String UserName;
			private String UserIdx;
			/**
			 * Expense is a double here but an int in MymentResult.PageData, so the two kinds of
			 * row cannot share one field type without conversion.
			 */
			private double Expense;
			/**
			 * PostDate is text, so date comparisons need parsing first.
			 */
			private String PostDate;
			private String Detail;

			public int getValue() {
				return Value;
			}

			public void setValue(int value) {
				this.Value = value;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getUserName() {
				return UserName;
			}

			public void setUserName(String userName) {
				this.UserName = userName;
			}

			public String getUserIdx() {
				return UserIdx;
			}

			public void setUserIdx(String userIdx) {
				this.UserIdx = userIdx;
			}

			public double getExpense() {
				return Expense;
			}

			public void setExpense(double expense) {
				this.Expense = expense;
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

		}

	}

}
