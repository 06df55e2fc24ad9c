/*
 * Holds a reply made of a text message, an integer code, a token and one nested Data record
 * describing an order: its identifiers, payment and status fields, prices, contact details and
 * links. Both classes are plain mutable holders whose getters return fields and whose setters
 * overwrite them, with no checks or derived values, so unset strings stay null and unset numbers
 * stay zero. Data is a non-static inner class, so each Data object is created through an existing
 * outer object, as in outer.new Data(), and keeps a reference to it.
 */
package com.obdatia.zsyb.newparam;

public class SignUpZhiFuOver {

	private String Message;
	private int Code;
	/**
	 * The field shares its name with the nested type Data; Java keeps type names and variable
	 * names apart, so both this declaration and the getter's return type resolve to the inner
	 * class.
	 */
	private Data Data;
	private String Token;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
	}

	public Data getData() {
		return Data;
	}

	/**
	 * Stores the reference as given, so later changes to that Data object show through getData;
	 * nothing stops it from belonging to a different outer instance than this one.
	 */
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
	 * Nothing here ties Price, UnitPrice, Count, PresentPrice and Freight together: setting Count
	 * to 3 leaves Price unchanged, so any total must be kept consistent by whoever sets these
	 * fields.
	 */
	public class Data {
		private String OrderID;
		private long ActivityIdx;
		private String PayId;
		private String Notice;
		private String Gender;
		/**
		 * ValidTime, PayTime and CreateTime are kept as unparsed strings, so their format is
		 * whatever the setter receives and no ordering between them is checked.
		 */
		private String ValidTime;
		private String PayWay;
		private String PayTime;
		private String OrderName;
		private String ServicePhone;
		private String OrderNo;
		private double PresentPrice;
		private String ExtractionCode; // 提取码
		private double Price; // 付价钱
		/**
		 * OrderStatus, PayStatus and OrderType are bare ints whose codes are not defined in this
		 * class, so any int value is accepted.
		 */
		private int OrderStatus;
		private int PayStatus;
		private String CreateTime;
		private int Count;
		/**
		 * Only a count of minutes is stored; this class computes no deadline from it and
		 * CreateTime.
		 */
		private int TimeoutMinutes;// 限时
		private double Freight;// 运费
		private String LeaveWord;
		private String UserName;
		private String PhoneNum;
		private double UnitPrice;
		private String Url;
		private String ActivityOrderDetailUrl;

		private int OrderType;

		public String getGender() {
			return Gender;
		}

		public void setGender(String gender) {
			Gender = gender;
		}

		public double getPresentPrice() {
			return PresentPrice;
		}

		public void setPresentPrice(double presentPrice) {
			PresentPrice = presentPrice;
		}

		public String getOrderID() {
			return OrderID;
		}

		public void setOrderID(String orderID) {
			OrderID = orderID;
		}

		public String getOrderNo() {
			return OrderNo;
		}

		public void setOrderNo(String orderNo) {
			OrderNo = orderNo;
		}

		public String getOrderName() {
			return OrderName;
		}

		public void setOrderName(String orderName) {
			OrderName = orderName;
		}

		public String getPayWay() {
			return PayWay;
		}

		public void setPayWay(String payWay) {
			PayWay = payWay;
		}

		public String getPayTime() {
			return PayTime;
		}

		public void setPayTime(String payTime) {
			PayTime = payTime;
		}

		public String getPayId() {
			return PayId;
		}

		public void setPayId(String payId) {
			PayId = payId;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double price) {
			Price = price;
		}

		public long getActivityIdx() {
			return ActivityIdx;
		}

		public void setActivityIdx(long activityIdx) {
			ActivityIdx = activityIdx;
		}

		public String getServicePhone() {
			return ServicePhone;
		}

		public void setServicePhone(String servicePhone) {
			ServicePhone = servicePhone;
		}

		public String getExtractionCode() {
			return ExtractionCode;
		}

		public void setExtractionCode(String extractionCode) {
			ExtractionCode = extractionCode;
		}

		public int getOrderStatus() {
			return OrderStatus;
		}

		public void setOrderStatus(int orderStatus) {
			OrderStatus = orderStatus;
		}

		public int getPayStatus() {
			return PayStatus;
		}

		public void setPayStatus(int payStatus) {
			PayStatus = payStatus;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}

		public String getValidTime() {
			return ValidTime;
		}

		public void setValidTime(String validTime) {
			ValidTime = validTime;
		}

		public String getNotice() {
			return Notice;
		}

		public void setNotice(String notice) {
			Notice = notice;
		}

		public int getCount() {
			return Count;
		}

		public void setCount(int count) {
			Count = count;
		}

		public int getTimeoutMinutes() {
			return TimeoutMinutes;
		}

		public void setTimeoutMinutes(int timeoutMinutes) {
			TimeoutMinutes = timeoutMinutes;
		}

		public double getFreight() {
			return Freight;
		}

		public void setFreight(double freight) {
			Freight = freight;
		}

		public String getLeaveWord() {
			return LeaveWord;
		}

		public void setLeaveWord(String leaveWord) {
			LeaveWord = leaveWord;
		}

		public String getUserName() {
			return UserName;
		}

		public void setUserName(String userName) {
			UserName = userName;
		}

		public String getPhoneNum() {
			return PhoneNum;
		}

		public void setPhoneNum(String phoneNum) {
			PhoneNum = phoneNum;
		}

		public double getUnitPrice() {
			return UnitPrice;
		}

		public void setUnitPrice(double unitPrice) {
			UnitPrice = unitPrice;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			Url = url;
		}

		public String getActivityOrderDetailUrl() {
			return ActivityOrderDetailUrl;
		}

		public void setActivityOrderDetailUrl(String activityOrderDetailUrl) {
			ActivityOrderDetailUrl = activityOrderDetailUrl;
		}

		public int getOrderType() {
			return OrderType;
		}

		public void setOrderType(int orderType) {
			OrderType = orderType;
		}

	}
}
