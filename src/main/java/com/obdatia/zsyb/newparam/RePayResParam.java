package com.obdatia.zsyb.newparam;

/**
 * Holds no fields, so it sends an empty object.
 */
public class RePayResParam {

}
