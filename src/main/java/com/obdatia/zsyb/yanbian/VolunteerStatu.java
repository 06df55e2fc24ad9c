/*
 * Holds a list of text and value pairs in a field named List, which Java keeps apart from the
 * java.util.List type. getList() returns null when nothing set it, and each Value reads 0 when
 * left unset.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class VolunteerStatu implements Serializable {
	private List<VolunteerStatuBean> List;

	public List<VolunteerStatuBean> getList() {
		return List;
	}

	public void setList(List<VolunteerStatuBean> list) {
		this.List = list;
	}

	public static class VolunteerStatuBean implements Serializable {
		private String Text;
		private int Value;

		public String getText() {
			return Text;
		}

		public void setText(String text) {
			this.Text = text;
		}

		public int getValue() {
			return Value;
		}

		public void setValue(int value) {
			this.Value = value;
		}

	}

}
