/*
 * Stores a token and four int fields for one order request; the ints read 0 until set and the
 * token reads null.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;

/** A request to place an order of goods or a promotion, with the user's token. */
public class CreateOrderParam implements Serializable {
	private String Token;
	private int GoodsID;
	private int PromotionsIdx;
	/**
	 * Count is an int with no lower bound here, so 0 or a negative count is kept exactly as given.
	 */
	private int Count;
	private int Type;

	public String getToken() {
		return Token;
	}

	public void setToken(String token)  {
		this.Token = token;
	}

	public int getGoodsID() {
		return GoodsID;
	}

	public void setGoodsID(int goodsID)  {
		this.GoodsID = goodsID;
	}

	public int getPromotionsIdx() {
		return PromotionsIdx;
	}

	public void setPromotionsIdx(int promotionsIdx)  {
		this.PromotionsIdx = promotionsIdx;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count)  {
		this.Count = count;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type)  {
		this.Type = type;
	}

}
