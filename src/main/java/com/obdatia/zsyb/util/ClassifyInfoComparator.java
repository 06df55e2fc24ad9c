/*
 * Orders ClassifyInfo objects by ascending position, for use wherever a Comparator sorts them.
 */
package com.obdatia.zsyb.util;

import com.obdatia.zsyb.data.ClassifyInfo;

import java.util.Comparator;

public class ClassifyInfoComparator implements Comparator<ClassifyInfo>{

	@Override
	public int compare(ClassifyInfo lhs, ClassifyInfo rhs) {
		 // For example, positions 5 and 3 give 1, so the lower position sorts first, and equal
		 // positions give 0.
		 return lhs.getPosition() > rhs.getPosition() ? 1 : lhs.getPosition() < rhs.getPosition() ? -1 : 0;
	}

}
