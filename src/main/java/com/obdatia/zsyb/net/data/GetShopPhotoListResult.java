/*
 * Receives a paged list of shop photos. The top level carries a message, token, code and a Data
 * object; Data carries page counts and the ShopPhoto list; each ShopPhoto holds one photo's ids,
 * image, date, view count and text. Data and ShopPhoto are non-static inner classes, so each
 * instance is tied to an instance of the class around it.
 */
package com.obdatia.zsyb.net.data;

import java.util.List;

public class GetShopPhotoListResult {
	private String Message;
	/**
	 * The field and its nested type share the name Data: in expressions such as return Data the
	 * name resolves to this field, while in type positions such as the getter's return type it
	 * names the nested class. It starts null, so getData returns null until set.
	 */
	private Data Data;
	private String Token;
	private int Code;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		Data = data;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
	}

	/**
	 * Needs an enclosing GetShopPhotoListResult instance and is created as result.new Data().
	 */
	public class Data {
		private int AllPage;
		/**
		 * Another field named like its enclosing class; here it is a List of ShopPhoto and stays
		 * null until setData runs.
		 */
		private List<ShopPhoto> Data;
		/**
		 * Public, unlike its siblings, so it can be read or written directly as well as through
		 * its accessors.
		 */
		public int RecordsetCount;

		public int getRecordsetCount() {
			return RecordsetCount;
		}

		public void setRecordsetCount(int recordsetCount) {
			RecordsetCount = recordsetCount;
		}

		public int getAllPage() {
			return AllPage;
		}

		public void setAllPage(int allPage) {
			AllPage = allPage;
		}

		public List<ShopPhoto> getData() {
			return Data;
		}

		public void setData(List<ShopPhoto> data) {
			Data = data;
		}

		/**
		 * Nested two levels deep without static, so building one needs a Data instance, which in
		 * turn needs an outer result: result.new Data().new ShopPhoto().
		 */
		public class ShopPhoto {
			/**
			 * Idx and Id are separate int fields; nothing here ties one to the other.
			 */
			private int Idx;
			private int Id;
			private String Image;
			private String PostDate;
			private int ViewCount;
			private String Detail;
			private int UserInfo_Idx;
			private int Classify_Idx;

			public int getIdx() {
				return Idx;
			}

			public void setIdx(int idx) {
				Idx = idx;
			}

			public int getId() {
				return Id;
			}

			public void setId(int id) {
				Id = id;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				Image = image;
			}

			public String getPostDate() {
				return PostDate;
			}

			public void setPostDate(String postDate) {
				PostDate = postDate;
			}

			public int getViewCount() {
				return ViewCount;
			}

			public void setViewCount(int viewCount) {
				ViewCount = viewCount;
			}

			public String getDetail() {
				return Detail;
			}

			public void setDetail(String detail) {
				Detail = detail;
			}

			public int getUserInfo_Idx() {
				return UserInfo_Idx;
			}

			public void setUserInfo_Idx(int userInfo_Idx) {
				UserInfo_Idx = userInfo_Idx;
			}

			public int getClassify_Idx() {
				return Classify_Idx;
			}

			public void setClassify_Idx(int classify_Idx) {
				Classify_Idx = classify_Idx;
			}

		}

	}

}
