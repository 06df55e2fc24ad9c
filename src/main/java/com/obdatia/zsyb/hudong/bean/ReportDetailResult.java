/*
 * Groups three kinds of rows for one report's detail view: comments, follow-up posts, and attached
 * files. The outer and middle classes carry no fields. They only scope the row types, so the list
 * holders must be supplied elsewhere. Every level is Serializable, so a row can be serialized on
 * its own.
 */
package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ReportDetailResult implements Serializable {

	public static class DataBean implements Serializable {

		public static class CommentListBean implements Serializable {

			/**
			 * The X suffix keeps this comment row apart from ReportFollowListBean.ItemsBean. Both
			 * names refer to different classes even though their first three fields match.
			 */
			public static class ItemsBeanX implements Serializable {
				private String Image;
				private String RealName;
				private String CreateDateShow;
				/**
				 * Holds the comment text. The follow-up row names its text Content instead.
				 */
				private String CommentContent;

				public String getImage() {
					return Image;
				}

				public void setImage(String image) {
					this.Image = image;
				}

				public String getRealName() {
					return RealName;
				}

				public void setRealName(String realName) {
					this.RealName = realName;
				}

				public String getCreateDateShow() {
					return CreateDateShow;
				}

				public void setCreateDateShow(String createDateShow) {
					this.CreateDateShow = createDateShow;
				}

				public String getCommentContent() {
					return CommentContent;
				}

				public void setCommentContent(String commentContent) {
					this.CommentContent = commentContent;
				}

			}

		}

		public static class ReportFollowListBean implements Serializable {

			/**
			 * A follow-up row with its own Content text and an extra image field, Img.
			 */
			public static class ItemsBean implements Serializable {
				private String Image;
				private String RealName;
				private String CreateDateShow;
				private String Content;
				/**
				 * A field separate from Image, so the two can hold different URLs. Changing one
				 * never changes the other.
				 */
				private String Img;

				public String getImage() {
					return Image;
				}

				public void setImage(String image) {
					this.Image = image;
				}

				public String getRealName() {
					return RealName;
				}

				public void setRealName(String realName) {
					this.RealName = realName;
				}

				public String getCreateDateShow() {
					return CreateDateShow;
				}

				public void setCreateDateShow(String createDateShow) {
					this.CreateDateShow = createDateShow;
				}

				public String getContent() {
					return Content;
				}

				public void setContent(String content) {
					this.Content = content;
				}

				public String getImg() {
					return Img;
				}

				public void setImg(String img) {
					this.Img = img;
				}

			}

		}

		public static class ReportInfoBean implements Serializable {

			/**
			 * A third file-URL type, not interchangeable with ReportItemsBean.FilesBean or
			 * ItemsBean.FilesBean.
			 */
			public static class FilesBean implements Serializable {
				private String Url;

				public String getUrl() {
					return Url;
				}

				public void setUrl(String url) {
					this.Url = url;
				}

			}

		}

	}

}
