package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A data bean of the old screens. */
public class BaseColumn implements Serializable {

}
