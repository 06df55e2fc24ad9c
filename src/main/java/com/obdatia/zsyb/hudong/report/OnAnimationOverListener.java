package com.obdatia.zsyb.hudong.report;

/**
 * Implementers receive no arguments, so needed state must be captured beforehand.
 */
public interface OnAnimationOverListener {
	
	/**
	 * <p>Title: onOver</p>
	 * <p>Description: 当动画结束时回调这个方法</p>
	 */
	void onOver();
}
