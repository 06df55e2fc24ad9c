/*
 * Models a shop-list response. The envelope holds a message, a token, a status code and a Data
 * object. Data holds a record count, a page count and a list of dianpushop entries. Every type is
 * a plain holder with getters, setters and a toString that prints all fields, and no method checks
 * or converts values.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

public class DianPuSHOP {
	private String Message;
	private Data Data;
	private String Token;
	/**
	 * Numeric status of the response, kept alongside the free-text Message.
	 */
	private int Code;
	@Override
	public String toString() {
		return "DianPuSHOP [Message=" + Message + ", Data=" + Data + ", Token=" + Token + ", Code=" + Code + "]";
	}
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
	 * Data is an inner, non-static class, so each instance is tied to an enclosing DianPuSHOP. In
	 * the same way, dianpushop is tied to a Data.
	 */
	public class Data {
		private int RecordsetCount;
		private int AllPage;
		/**
		 * Inside Data, the name Data refers to this list field. In the outer class the same name
		 * is the nested object.
		 */
		private List<dianpushop> Data;
		@Override
		public String toString() {
			return "Data [RecordsetCount=" + RecordsetCount + ", AllPage=" + AllPage + ", Data=" + Data + "]";
		}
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
		public List<dianpushop> getData() {
			return Data;
		}
		public void setData(List<dianpushop> data) {
			Data = data;
		}
		/**
		 * One shop entry in the list. It is marked Serializable, while its enclosing classes are
		 * not.
		 */
		public class dianpushop implements Serializable {
			private int Idx;
			private String Name;
			private String Address;
			private String Image;
			private String ImageIco;
			private int AvgConsumption;
			private int Grade;
			private int SortIndex;
			/**
			 * Distance, rating and average spend are all whole ints, so any fractional value
			 * cannot be held here.
			 */
			private int Distance;
			private String Url;
			@Override
			public String toString() {
				return "dianpushop [Idx=" + Idx + ", Name=" + Name + ", Address=" + Address + ", Image=" + Image
						+ ", ImageIco=" + ImageIco + ", AvgConsumption=" + AvgConsumption + ", Grade=" + Grade
						+ ", SortIndex=" + SortIndex + ", Distance=" + Distance + ", Url=" + Url + "]";
			}
			public int getIdx() {
				return Idx;
			}
			public void setIdx(int idx) {
				Idx = idx;
			}
			public String getName() {
				return Name;
			}
			public void setName(String name) {
				Name = name;
			}
			public String getAddress() {
				return Address;
			}
			public void setAddress(String address) {
				Address = address;
			}
			public String getImage() {
				return Image;
			}
			public void setImage(String image) {
				Image = image;
			}
			public String getImageIco() {
				return ImageIco;
			}
			public void setImageIco(String imageIco) {
				ImageIco = imageIco;
			}
			public int getAvgConsumption() {
				return AvgConsumption;
			}
			public void setAvgConsumption(int avgConsumption) {
				AvgConsumption = avgConsumption;
			}
			public int getGrade() {
				return Grade;
			}
			public void setGrade(int grade) {
				Grade = grade;
			}
			public int getSortIndex() {
				return SortIndex;
			}
			public void setSortIndex(int sortIndex) {
				SortIndex = sortIndex;
			}
			public int getDistance() {
				return Distance;
			}
			public void setDistance(int distance) {
				Distance = distance;
			}
			public String getUrl() {
				return Url;
			}
			public void setUrl(String url) {
				Url = url;
			}
			
			
		}
	}
}
