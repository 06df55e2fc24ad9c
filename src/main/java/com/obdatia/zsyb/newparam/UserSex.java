/*
 * Holds one int Sex code, whereas SignUpZhiFuOver.Data keeps Gender as a String.
 */
package com.obdatia.zsyb.newparam;

public class UserSex {

	private int Sex;

	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

}
