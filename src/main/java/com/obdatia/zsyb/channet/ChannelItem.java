package com.obdatia.zsyb.channet;

import java.io.Serializable;
import java.util.List;

/** A data bean of the old screens. */
public class ChannelItem implements Serializable {

}
