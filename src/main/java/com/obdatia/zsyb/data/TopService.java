package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class TopService implements Serializable {

}
