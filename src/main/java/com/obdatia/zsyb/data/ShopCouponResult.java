/*
 * Carries one shop coupon together with its merchant's details: coupon text and image, original
 * and present prices, discount, claim count, validity and posting dates, state, and the merchant's
 * phone, category, address and GPS coordinates. It is a plain bean: every accessor reads or writes
 * one field with no checks or conversion, so values leave exactly as they were set.
 */
package com.obdatia.zsyb.data;

public class ShopCouponResult {
	private int GetCount;// 领取人数
	private String Title;
	private String Image;
	private String Detail;
	/**
	 * Prices are float, unlike the int prices in SquareShop, so fractional amounts survive here
	 * but can carry binary rounding.
	 */
	private float OriginalPrice;// 原价
	private float PresentPrice;// 现价
	private int Discount;// 折扣
	/**
	 * Validity, post and end dates stay as strings; nothing here parses them or checks that
	 * PostDate comes before EndDate.
	 */
	private String ValidityDate;// 有效期
	private String PostDate;// 发布时间
	private String EndDate;// 终止时间
	private String PostKeyString;// 发布Key
	/**
	 * Primitive fields default to 0 or false, so an unset value cannot be told apart from a real
	 * zero or false.
	 */
	private int State;
	/**
	 * The boolean accessor is named isIsExists, so bean introspection derives the property name
	 * isExists from it and from setIsExists alike.
	 */
	private boolean IsExists;
	private int Idx;
	private int Merchants_Idx;
	private String Tel;
	private String ClassifyName;// 商户类别
	private String Address;
	private double GPS_X;
	private double GPS_Y;
	private int ClassifyID;// 商户类别ID
	private String MerchantsTitle;
	private String SerialNumber;
	public String getMerchantsTitle() {
		return MerchantsTitle;
	}

	public void setMerchantsTitle(String merchantsTitle) {
		MerchantsTitle = merchantsTitle;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public double getGPS_X() {
		return GPS_X;
	}

	public void setGPS_X(double gPS_X) {
		GPS_X = gPS_X;
	}

	public double getGPS_Y() {
		return GPS_Y;
	}

	public void setGPS_Y(double gPS_Y) {
		GPS_Y = gPS_Y;
	}

	public String getTel () {
		return Tel;
	}

	public void setTel (String tel) {
		Tel = tel;
	}

	public int getClassifyID() {
		return ClassifyID;
	}

	public void setClassifyID(int classifyID) {
		ClassifyID = classifyID;
	}

	public String getClassifyName() {
		return ClassifyName;
	}

	public void setClassifyName(String classifyName) {
		ClassifyName = classifyName;
	}

	public int getIdx() {
		return Idx;
	}

	public void setIdx(int idx) {
		Idx = idx;
	}

	public int getMerchants_Idx() {
		return Merchants_Idx;
	}

	public void setMerchants_Idx(int merchants_Idx) {
		Merchants_Idx = merchants_Idx;
	}

	public boolean isIsExists() {
		return IsExists;
	}

	public void setIsExists(boolean isExists) {
		IsExists = isExists;
	}

	public int getGetCount() {
		return GetCount;
	}

	public void setGetCount(int getCount) {
		GetCount = getCount;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public float getOriginalPrice() {
		return OriginalPrice;
	}

	public void setOriginalPrice(float originalPrice) {
		OriginalPrice = originalPrice;
	}

	public float getPresentPrice() {
		return PresentPrice;
	}

	public void setPresentPrice(float presentPrice) {
		PresentPrice = presentPrice;
	}

	public int getDiscount() {
		return Discount;
	}

	public void setDiscount(int discount) {
		Discount = discount;
	}

	public String getPostDate() {
		return PostDate;
	}

	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getValidityDate() {
		return ValidityDate;
	}

	public void setValidityDate(String validityDate) {
		ValidityDate = validityDate;
	}

	public int getState() {
		return State;
	}

	public void setState(int state) {
		State = state;
	}

	public String getPostKeyString() {
		return PostKeyString;
	}

	public void setPostKeyString(String postKeyString) {
		PostKeyString = postKeyString;
	}

}
