/*
 * Request made of two fixed values, operation type 8 and a preset rent code, with no accessors, so
 * they can be read only reflectively.
 */
package com.obdatia.zsyb.net.data;

public class GetTopServiceParam {
	private int OperationType = 8;
	private String RentCode = "8679";

}
