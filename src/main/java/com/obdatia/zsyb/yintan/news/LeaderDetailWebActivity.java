package com.obdatia.zsyb.yintan.news;

import com.obdatia.zsyb.fragment.WebviewNewspaper;

/** A leader's profile page ("INTENT_LINK_URL"). */
public class LeaderDetailWebActivity extends WebviewNewspaper {
}
