/*
 * Keeps a reply of a boolean State and a Model that pairs a list of HistoryBean records with a
 * long AllPage count.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class HistoryResultParam implements Serializable {
	private boolean State;
	private Model Model;

	/**
	 * Uses the is prefix of JavaBeans for the primitive boolean; State reads false until set.
	 */
	public boolean isState() {
		return State;
	}

	public void setState(boolean state) {
		this.State = state;
	}

	public Model getModel() {
		return Model;
	}

	public void setModel(Model model) {
		this.Model = model;
	}

	public static class Model implements Serializable {
		private List<HistoryBean> Data;
		/**
		 * Set separately from the list, so nothing ties it to Data's size.
		 */
		private long AllPage;

		public List<HistoryBean> getData() {
			return Data;
		}

		public void setData(List<HistoryBean> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

	}

}
