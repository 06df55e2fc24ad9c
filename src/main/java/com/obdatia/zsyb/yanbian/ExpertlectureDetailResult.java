/*
 * Holds a reply with a code, a message and a data part. The data part carries a title, a
 * description and a question-and-answer list; each item in that list pairs a question with its
 * answer, and each side has a picture, a name and a display time. A reader walks getData(), then
 * getQuestionAnswerList(), then getItems(), and any step may return null because nothing in these
 * classes fills a field. The outer three levels have only getters, so their fields are set from
 * outside, for example by reflection or Java deserialization; only the items have setters.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ExpertlectureDetailResult implements Serializable {
	/**
	 * An int, so it reads 0 when nothing set it.
	 */
	private int Code;
	private String Message;
	private DataBean Data;

	public int getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public DataBean getData() {
		return Data;
	}

	public static class DataBean implements Serializable {
		private String Title;
		private String Description;
		private QuestionAnswerListBean QuestionAnswerList;

		public String getTitle() {
			return Title;
		}

		public String getDescription() {
			return Description;
		}

		public QuestionAnswerListBean getQuestionAnswerList() {
			return QuestionAnswerList;
		}

		public static class QuestionAnswerListBean implements Serializable {
			/**
			 * Null, not an empty list, when nothing set it, so check it before iterating.
			 */
			private List<ItemsBean> Items;

			public List<ItemsBean> getItems() {
				return Items;
			}

			/**
			 * One entry: the asker's picture, name and time, then the question, then the answer
			 * with its own picture, name and time. All of these are display strings, so no time
			 * parsing happens here.
			 */
			public static class ItemsBean implements Serializable {
				private String Image;
				private String RealName;
				private String CreateDateShow;
				private String Question;
				private String Answer;
				private String AnswerImage;
				private String AnswerRealName;
				private String AnserTimeShow;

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

				public String getQuestion() {
					return Question;
				}

				public void setQuestion(String question) {
					this.Question = question;
				}

				public String getAnswer() {
					return Answer;
				}

				public void setAnswer(String answer) {
					this.Answer = answer;
				}

				public String getAnswerImage() {
					return AnswerImage;
				}

				public void setAnswerImage(String answerImage) {
					this.AnswerImage = answerImage;
				}

				public String getAnswerRealName() {
					return AnswerRealName;
				}

				public void setAnswerRealName(String answerRealName) {
					this.AnswerRealName = answerRealName;
				}

				public String getAnserTimeShow() {
					return AnserTimeShow;
				}

				public void setAnserTimeShow(String anserTimeShow) {
					this.AnserTimeShow = anserTimeShow;
				}

			}

		}

	}

}
