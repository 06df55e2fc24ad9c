package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ShareBean implements Serializable {

}
