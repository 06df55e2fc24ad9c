/*
 * Names a list of GetWebNewsPhotoResult items and adds nothing to ArrayList's behavior.
 */
package com.obdatia.zsyb.data;

import java.util.ArrayList;

public class GetWebNewsPhotoListResult extends
		ArrayList<GetWebNewsPhotoResult> {
	private static final long serialVersionUID = 1L;

}
