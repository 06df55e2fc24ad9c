/*
 * Holds one image entry: its ImageSrc string and a single ImageAltOrTitle text, neither of them
 * checked.
 */
package com.obdatia.zsyb.data;

public class GetWebNewsPhotoResult{

	private String ImageSrc;
	private String ImageAltOrTitle;

	public String getImageSrc() {
		return ImageSrc;
	}

	public void setImageSrc(String imageSrc) {
		ImageSrc = imageSrc;
	}

	public String getImageAltOrTitle() {
		return ImageAltOrTitle;
	}

	public void setImageAltOrTitle(String imageAltOrTitle) {
		ImageAltOrTitle = imageAltOrTitle;
	}

}
