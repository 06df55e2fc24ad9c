/*
 * Maps an XML element aliased Result onto an Info status block, holding an integer state and a
 * description, plus a Data string.
 */
package com.obdatia.zsyb.net.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Result")
public class InertactiveUpdateResult {
	/**
	 * Null until set; Info is a non-static inner class, so a standalone instance must be made as
	 * result.new Info().
	 */
	private Info Info;
	/**
	 * Declared as String, so Data content is held as text; the empty nested Data class below is
	 * not the type of this field.
	 */
	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public Info getInfo() {
		return Info;
	}

	public void setInfo(Info info) {
		Info = info;
	}

	@XStreamAlias("Data")
	public static class Data {

	}

	/**
	 * The alias takes effect only when the XStream instance processes this class's annotations.
	 */
	@XStreamAlias("Info")
	public class Info {
		private int State;
		private String Description;

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
		}

		public int getState() {
			return State;
		}

		public void setState(int state) {
			State = state;
		}

	}

}
