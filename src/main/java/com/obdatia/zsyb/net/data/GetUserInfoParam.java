/*
 * Declares a serializable type with no fields and only a public no-argument constructor.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class GetUserInfoParam implements Serializable {
	public GetUserInfoParam() {
	}


}
