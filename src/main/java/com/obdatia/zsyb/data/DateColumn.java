/*
 * Holds one promotional offer record: its ids, title, original and present prices, discount,
 * merchant title, serial number, status and three dates kept as strings. The class only stores
 * values. It parses no dates, computes no discount from the prices, and checks no ordering between
 * PostDate, EndDate and ValidityDate.
 */
package com.obdatia.zsyb.data;

public class DateColumn  {
	
	private int Idx;	
	/**
	 * Merchants_Idx and SalesPromotion_Idx are ids held as plain ints, and nothing checks that
	 * they refer to existing records.
	 */
	private int Merchants_Idx;
	private String Title;
	/**
	 * Prices are floats, so decimal amounts may not be exact, and the int Discount is stored
	 * separately rather than derived from these two.
	 */
	private float OriginalPrice;
	private float PresentPrice;
	private int Discount;
	/**
	 * Dates are kept as raw strings in whatever format the source supplies.
	 */
	private String PostDate;
	private String EndDate;
	private String ValidityDate;
	private String MerchantsTitle;
	private String SerialNumber;
	private String Status;
	private int SalesPromotion_Idx;
	
	public int getSalesPromotion_Idx() {
		return SalesPromotion_Idx;
	}
	public void setSalesPromotion_Idx(int salesPromotion_Idx) {
		SalesPromotion_Idx = salesPromotion_Idx;
	}
	public String getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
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
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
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
	public String getMerchantsTitle() {
		return MerchantsTitle;
	}
	public void setMerchantsTitle(String merchantsTitle) {
		MerchantsTitle = merchantsTitle;
	}
	
}
