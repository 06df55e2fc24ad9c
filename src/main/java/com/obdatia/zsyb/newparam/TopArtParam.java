/*
 * Pairs a group id with a SliderCount, both plain ints without range checks; an unset count reads
 * as 0.
 */
package com.obdatia.zsyb.newparam;

public class TopArtParam {

	private int NewsPaperGroupId; // idx
	private int SliderCount;

	public int getNewsPaperGroupId() {
		return NewsPaperGroupId;
	}

	public void setNewsPaperGroupId(int newsPaperGroupId) {
		NewsPaperGroupId = newsPaperGroupId;
	}

	public int getSliderCount() {
		return SliderCount;
	}

	public void setSliderCount(int sliderCount) {
		SliderCount = sliderCount;
	}

}
