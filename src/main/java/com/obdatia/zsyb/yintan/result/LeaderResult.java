/*
 * Holds leader models two levels down, reached as getData().getData(). Each model carries a name,
 * a post, a picture and an H5Url, and LeaderAdapter shows all of these except H5Url. Every level
 * is null until set, so a caller must check getData() before reading the list; LeaderAdapter
 * itself treats a null list as empty.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LeaderResult implements Serializable {
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<Model> Data;

		public List<Model> getData() {
			return Data;
		}

		public void setData(List<Model> data) {
			this.Data = data;
		}

		public static class Model implements Serializable {
			private String H5Url;

			private String Name;
			private String Post;
			private String Image;

			public String getName() {
				return Name;
			}

			public void setName(String name) {
				this.Name = name;
			}

			public String getPost() {
				return Post;
			}

			public void setPost(String post) {
				this.Post = post;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getH5Url() {
				return H5Url;
			}

			public void setH5Url(String h5Url) {
				this.H5Url = h5Url;
			}

		}

	}

}
