/*
 * Holds a classify index, a type code and a paper index, without checks.
 */
package com.obdatia.zsyb.newparam;

public class UpdateDateParam {
	/**
	 * ClassifyIdx is long here but int in TuiJianParam, so copying it across needs a narrowing
	 * cast.
	 */
	private long ClassifyIdx;
	private int Type;
	private int NewspaperIdx; // idx

	public long getClassifyIdx() {
		return ClassifyIdx;
	}

	public void setClassifyIdx(long classifyIdx) {
		ClassifyIdx = classifyIdx;
	}

	public int getNewspaperIdx() {
		return NewspaperIdx;
	}

	public void setNewspaperIdx(int newspaperIdx) {
		NewspaperIdx = newspaperIdx;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

}
