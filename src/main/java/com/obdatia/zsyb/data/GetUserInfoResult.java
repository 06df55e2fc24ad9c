/*
 * Models a user-info result with a top-level Code, Message, Token and Integral. It also holds a
 * nested Data object with the user's profile, binding flags, sharing text and login details, and
 * Data in turn nests an Expand object of per-user counts. Data and Expand are inner classes, so
 * each instance built in Java code belongs to an enclosing instance. Every method is a plain
 * getter or setter, and nothing is computed, validated or kept in sync between the levels.
 */
package com.obdatia.zsyb.data;

public class GetUserInfoResult {
	/**
	 * Integral here and IntegralCount in Expand are independent fields, and nothing keeps them
	 * equal.
	 */
	private int Integral;
	private int Code;
	private String Message;
	/**
	 * This top-level Token is separate from Data's LoginToken, so setting one leaves the other
	 * unchanged.
	 */
	private String Token;
	/**
	 * The field shares its name with the inner class Data: in a type position the name means the
	 * class, and in an expression it means this field.
	 */
	private Data Data;

	public int getIntegral() {
		return Integral;
	}

	public void setIntegral(int integral) {
		Integral = integral;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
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

	/**
	 * Data is an inner class rather than a static nested one, so creating one from Java needs an
	 * enclosing GetUserInfoResult, written as result.new Data().
	 */
	public class Data {
		private String Job;
		private String Company;
		private String QRCodeImage;
		private int IsTemp;
		/**
		 * The IsBind and IsTemp flags are ints rather than booleans, so any int value is kept as
		 * received, and callers decide which values count as set.
		 */
		private int IsBindQQ;
		private int IsBindWeChat;
		private int IsBindWeiBo;
		private int IsBindPhone;
		private String Image;
		private String InviteCode;
		private String ShareDescription;
		private String ShareTitle;
		private String ShareUrl;
		private Expand Expand;
		/**
		 * ID is a long, while NewsPaperGroupIdx and the other numeric fields here are ints.
		 */
		private long ID;
		private String User_Name;
		private String User_Password;
		/**
		 * Sex and Status are booleans, so an absent value reads as false, the same as an explicit
		 * false.
		 */
		private boolean Sex;
		private String User_Email;
		/**
		 * EnrollDate, LoginTime and the other date fields are raw strings that nothing here parses
		 * or compares.
		 */
		private String EnrollDate;
		private String EnrollIP;
		private String LoginToken;
		private String LoginTime;
		private int User_State;
		private String MobilePhone;
		private String User_Addr;
		private String User_RealName;
		private int NewsPaperGroupIdx;
		private boolean Status;

		public String getJob() {
			return Job;
		}

		public void setJob(String job) {
			Job = job;
		}

		public String getCompany() {
			return Company;
		}

		public void setCompany(String company) {
			Company = company;
		}

		public String getQRCodeImage() {
			return QRCodeImage;
		}

		public void setQRCodeImage(String QRCodeImage) {
			this.QRCodeImage = QRCodeImage;
		}

		public int getIsTemp() {
			return IsTemp;
		}

		public void setIsTemp(int isTemp) {
			IsTemp = isTemp;
		}

		public int getIsBindQQ() {
			return IsBindQQ;
		}

		public void setIsBindQQ(int isBindQQ) {
			IsBindQQ = isBindQQ;
		}

		public int getIsBindWeChat() {
			return IsBindWeChat;
		}

		public void setIsBindWeChat(int isBindWeChat) {
			IsBindWeChat = isBindWeChat;
		}

		public int getIsBindWeiBo() {
			return IsBindWeiBo;
		}

		public void setIsBindWeiBo(int isBindWeiBo) {
			IsBindWeiBo = isBindWeiBo;
		}

		public int getIsBindPhone() {
			return IsBindPhone;
		}

		public void setIsBindPhone(int isBindPhone) {
			IsBindPhone = isBindPhone;
		}

		public String getShareTitle() {
			return ShareTitle;
		}

		public void setShareTitle(String shareTitle) {
			ShareTitle = shareTitle;
		}

		public String getShareDescription() {
			return ShareDescription;
		}

		public void setShareDescription(String shareDescription) {
			ShareDescription = shareDescription;
		}

		public String getInviteCode() {
			return InviteCode;
		}

		public void setInviteCode(String inviteCode) {
			InviteCode = inviteCode;
		}

		public String getImage() {
			return Image;
		}

		public void setImage(String image) {
			Image = image;
		}

		public String getShareUrl() {
			return ShareUrl;
		}

		public void setShareUrl(String shareUrl) {
			ShareUrl = shareUrl;
		}

		public Expand getExpand() {
			return Expand;
		}

		public void setExpand(Expand expand) {
			Expand = expand;
		}

		public long getID() {
			return ID;
		}

		public void setID(long iD) {
			ID = iD;
		}

		public String getUser_Name() {
			return User_Name;
		}

		public void setUser_Name(String user_Name) {
			User_Name = user_Name;
		}

		public String getUser_Password() {
			return User_Password;
		}

		public void setUser_Password(String user_Password) {
			User_Password = user_Password;
		}

		public boolean getSex() {
			return Sex;
		}

		public void setSex(boolean sex) {
			Sex = sex;
		}

		public String getUser_Email() {
			return User_Email;
		}

		public void setUser_Email(String user_Email) {
			User_Email = user_Email;
		}

		public String getEnrollDate() {
			return EnrollDate;
		}

		public void setEnrollDate(String enrollDate) {
			EnrollDate = enrollDate;
		}

		public String getEnrollIP() {
			return EnrollIP;
		}

		public void setEnrollIP(String enrollIP) {
			EnrollIP = enrollIP;
		}

		public String getLoginToken() {
			return LoginToken;
		}

		public void setLoginToken(String loginToken) {
			LoginToken = loginToken;
		}

		public String getLoginTime() {
			return LoginTime;
		}

		public void setLoginTime(String loginTime) {
			LoginTime = loginTime;
		}

		public int getUser_State() {
			return User_State;
		}

		public void setUser_State(int user_State) {
			User_State = user_State;
		}

		public String getMobilePhone() {
			return MobilePhone;
		}

		public void setMobilePhone(String mobilePhone) {
			MobilePhone = mobilePhone;
		}

		public String getUser_Addr() {
			return User_Addr;
		}

		public void setUser_Addr(String user_Addr) {
			User_Addr = user_Addr;
		}

		public String getUser_RealName() {
			return User_RealName;
		}

		public void setUser_RealName(String user_RealName) {
			User_RealName = user_RealName;
		}

		public int getNewsPaperGroupIdx() {
			return NewsPaperGroupIdx;
		}

		public void setNewsPaperGroupIdx(int newsPaperGroupIdx) {
			NewsPaperGroupIdx = newsPaperGroupIdx;
		}

		public boolean isStatus() {
			return Status;
		}

		public void setStatus(boolean status) {
			Status = status;
		}

		/**
		 * Expand is also an inner class, so an instance created in Java needs an enclosing Data,
		 * which itself needs a GetUserInfoResult.
		 */
		public class Expand {
			/**
			 * IsSignIn is an int flag like the IsBind fields. The counts below default to 0 when
			 * absent, so a zero cannot be told apart from a missing value.
			 */
			private int IsSignIn;
			private int IntegralCount;
			private int CollectCount;
			private int OrderCount;
			private int CommentCount;

			public int getIsSignIn() {
				return IsSignIn;
			}

			public void setIsSignIn(int isSignIn) {
				IsSignIn = isSignIn;
			}

			public int getIntegralCount() {
				return IntegralCount;
			}

			public void setIntegralCount(int integralCount) {
				IntegralCount = integralCount;
			}

			public int getCollectCount() {
				return CollectCount;
			}

			public void setCollectCount(int collectCount) {
				CollectCount = collectCount;
			}

			public int getOrderCount() {
				return OrderCount;
			}

			public void setOrderCount(int orderCount) {
				OrderCount = orderCount;
			}

			public int getCommentCount() {
				return CommentCount;
			}

			public void setCommentCount(int commentCount) {
				CommentCount = commentCount;
			}
		}
	}
}
