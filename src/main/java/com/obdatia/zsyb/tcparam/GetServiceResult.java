/*
 * Stores four independent lists: MerchantSlider, Subjects, HotRecommends and Classifys, each null
 * until set. The first three element types are mapped as ORMLite tables, so the same objects that
 * arrive here are the row types of their tables.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetServiceResult implements Serializable {
	private List<MerchantSlider> MerchantSlider;
	private List<Subjects> Subjects;
	private List<HotRecommends> HotRecommends;
	private List<Classifys> Classifys;

	public List<MerchantSlider> getMerchantSlider() {
		return MerchantSlider;
	}

	public void setMerchantSlider(List<MerchantSlider> merchantSlider) {
		this.MerchantSlider = merchantSlider;
	}

	public List<Subjects> getSubjects() {
		return Subjects;
	}

	public void setSubjects(List<Subjects> subjects) {
		this.Subjects = subjects;
	}

	public List<HotRecommends> getHotRecommends() {
		return HotRecommends;
	}

	public void setHotRecommends(List<HotRecommends> hotRecommends) {
		this.HotRecommends = hotRecommends;
	}

	public List<Classifys> getClassifys() {
		return Classifys;
	}

	public void setClassifys(List<Classifys> classifys) {
		this.Classifys = classifys;
	}

}
