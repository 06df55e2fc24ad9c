/*
 * Describes one column of a square listing on top of BaseColumn: Idx, name, image, jump URL, Pidx,
 * IndexValue, visibility flag, type, description and owning newspaper ids. Accessors just read or
 * write the matching field, with no checks.
 */
package com.obdatia.zsyb.data;

public class SquareColumn extends BaseColumn
{
	/**
	 * Idx is a long, while Pidx and the other numeric fields are int.
	 */
	private long   Idx;	// 栏目IDx
	private String Name;	// 栏目名称
	private String Image;	// 栏目图片地址
	private String Url;	// 跳转地址
	private int    Pidx;
	private int IndexValue;
	/**
	 * IsShow is an int rather than a boolean, so callers compare it against a number; no range is
	 * enforced.
	 */
	private int    IsShow;
	private int    TypeValue;
	private String Description;
	/**
	 * Newspaper ids are held as strings here, whereas NewspaperGroupIdx in TimeStampParam is an
	 * int.
	 */
	private String Newspaper_Idx;
	private String NewspaperGroup_Idx;

	public long getIdx()
	{
		return Idx;
	}

	public void setIdx(long idx)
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

	public String getImage()
	{
		return Image;
	}

	public void setImage(String image)
	{
		Image = image;
	}

	public String getUrl()
	{
		return Url;
	}

	public void setUrl(String url)
	{
		Url = url;
	}

	public int getPidx()
	{
		return Pidx;
	}

	public void setPidx(int pidx)
	{
		Pidx = pidx;
	}

	public int getIndexValue() {
		return IndexValue;
	}

	public void setIndexValue(int indexValue) {
		IndexValue = indexValue;
	}

	public int getIsShow()
	{
		return IsShow;
	}

	public void setIsShow(int isShow)
	{
		IsShow = isShow;
	}

	public int getTypeValue()
	{
		return TypeValue;
	}

	public void setTypeValue(int typeValue)
	{
		TypeValue = typeValue;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public String getNewspaper_Idx()
	{
		return Newspaper_Idx;
	}

	public void setNewspaper_Idx(String newspaper_Idx)
	{
		Newspaper_Idx = newspaper_Idx;
	}

	public String getNewspaperGroup_Idx()
	{
		return NewspaperGroup_Idx;
	}

	public void setNewspaperGroup_Idx(String newspaperGroup_Idx)
	{
		NewspaperGroup_Idx = newspaperGroup_Idx;
	}

}
