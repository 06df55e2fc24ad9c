/*
 * Holds one page of interactions from the server: a status Code and Message, plus a Data block
 * with the ItemsBean rows and the total page count.
 */
package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** The server's reply with a page of interactions. */
public class InteractionListResult implements Serializable {
	/**
	 * An int field that the reply leaves out stays 0, and the object fields stay null.
	 */
	private int Code;
	private String Message;
	private Data Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code)  {
		this.Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message)  {
		this.Message = message;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data)  {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<ItemsBean> Items;
		/**
		 * The total number of pages. Callers can compare it with the page they asked for to know
		 * when to stop loading.
		 */
		private int AllPage;

		public List<ItemsBean> getItems() {
			return Items;
		}

		public void setItems(List<ItemsBean> items)  {
			this.Items = items;
		}

		public int getAllPage() {
			return AllPage;
		}

		public void setAllPage(int allPage)  {
			this.AllPage = allPage;
		}

	}

}
