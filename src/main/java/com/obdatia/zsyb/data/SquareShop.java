/*
 * Holds one shop or product entry of a square listing: name, address, images, average spend,
 * grade, sort position, distance, sale count, prices, product type, merchant id and link URL.
 * Accessors read or write one field each without checks, and toString renders every field on one
 * line.
 */
package com.obdatia.zsyb.data;

public class SquareShop
{
	private int Idx;
	private String Name;
	private String Address;
	private String Image;
	private String ImageIco;
	/**
	 * AvgConsumption is float while both prices below are int, so prices here carry no fractional
	 * part; ShopCouponResult keeps its prices as float.
	 */
	private float  AvgConsumption;
	private int Grade;
	private int SortIndex;
	/**
	 * Distance is an int with no unit defined in this class; it is stored exactly as set.
	 */
	private int Distance;
	private String Detail;
	/**
	 * Counts and ids default to 0 when never set, which looks the same as a real zero.
	 */
	private int SaledCount;
	private int OriginalPrice;
	private int PresentPrice;
	private int ProductType;
	private int MerchantsIdx;
	private String Url;

	/**
	 * Builds one line with all sixteen fields; Detail is printed second, right after Idx, rather
	 * than in declaration order, and null strings appear as the text null.
	 */
	@Override
	public String toString()
	{
		return "SquareShop [Idx=" + Idx + ", Detail=" + Detail + ", Name=" + Name + ", Address=" + Address + ", Image=" + Image + ", ImageIco=" + ImageIco + ", AvgConsumption=" + AvgConsumption
				+ ", Grade=" + Grade + ", SortIndex=" + SortIndex + ", Distance=" + Distance + ", SaledCount=" + SaledCount + ", OriginalPrice=" + OriginalPrice + ", PresentPrice=" + PresentPrice
				+ ", ProductType=" + ProductType + ", MerchantsIdx=" + MerchantsIdx + ", Url=" + Url + "]";
	}

	public int getIdx()
	{
		return Idx;
	}

	public void setIdx(int idx)
	{
		Idx = idx;
	}

	public String getName()
	{
		return Name;
	}

	public void setName(String name)
	{
		Name = name;
	}

	public String getAddress()
	{
		return Address;
	}

	public void setAddress(String address)
	{
		Address = address;
	}

	public String getImage()
	{
		return Image;
	}

	public void setImage(String image)
	{
		Image = image;
	}

	public String getImageIco()
	{
		return ImageIco;
	}

	public void setImageIco(String imageIco)
	{
		ImageIco = imageIco;
	}

	public float getAvgConsumption()
	{
		return AvgConsumption;
	}

	public void setAvgConsumption(float avgConsumption)
	{
		AvgConsumption = avgConsumption;
	}

	public int getGrade()
	{
		return Grade;
	}

	public void setGrade(int grade)
	{
		Grade = grade;
	}

	public int getSortIndex()
	{
		return SortIndex;
	}

	public void setSortIndex(int sortIndex)
	{
		SortIndex = sortIndex;
	}

	public int getDistance()
	{
		return Distance;
	}

	public void setDistance(int distance)
	{
		Distance = distance;
	}

	public String getDetail()
	{
		return Detail;
	}

	public void setDetail(String detail)
	{
		Detail = detail;
	}

	public int getSaledCount()
	{
		return SaledCount;
	}

	public void setSaledCount(int saledCount)
	{
		SaledCount = saledCount;
	}

	public int getOriginalPrice()
	{
		return OriginalPrice;
	}

	public void setOriginalPrice(int originalPrice)
	{
		OriginalPrice = originalPrice;
	}

	public int getPresentPrice()
	{
		return PresentPrice;
	}

	public void setPresentPrice(int presentPrice)
	{
		PresentPrice = presentPrice;
	}

	public int getProductType()
	{
		return ProductType;
	}

	public void setProductType(int productType)
	{
		ProductType = productType;
	}

	public int getMerchantsIdx()
	{
		return MerchantsIdx;
	}

	public void setMerchantsIdx(int merchantsIdx)
	{
		MerchantsIdx = merchantsIdx;
	}

	public String getUrl()
	{
		return Url;
	}

	public void setUrl(String url)
	{
		Url = url;
	}


}
