package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A data bean of the old screens. */
public class Result implements Serializable {

}
