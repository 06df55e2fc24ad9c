/*
 * A serializable bean of one reply: a name, description, follow flag, image URL and a list of
 * child Classify entries, each with a name, id and URL. When Gson reads it, as JSONAccessor's
 * parse does, the capitalized field names must equal the reply's keys exactly, and a key that is
 * absent leaves its field null or false.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ZwhClassifyResult implements Serializable {
	private String Name;
	private String Description;
	private boolean Follow;
	private String Imageurl;
	private List<Classify> ChildClassifys;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public boolean isFollow() {
		return Follow;
	}

	public void setFollow(boolean follow) {
		this.Follow = follow;
	}

	public String getImageurl() {
		return Imageurl;
	}

	public void setImageurl(String imageurl) {
		this.Imageurl = imageurl;
	}

	public List<Classify> getChildClassifys() {
		return ChildClassifys;
	}

	public void setChildClassifys(List<Classify> childClassifys) {
		this.ChildClassifys = childClassifys;
	}

	/**
	 * Serializable as well, since serializing the outer object also serializes every Classify in
	 * the list.
	 */
	public static class Classify implements Serializable {
		private String Name;
		private String Id;
		private String Url;

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			this.Name = name;
		}

		public String getId() {
			return Id;
		}

		public void setId(String id) {
			this.Id = id;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			this.Url = url;
		}

	}

}
