/*
 * Compares the pinYin strings with String.compareTo, so the order follows UTF-16 code units and is
 * case-sensitive: "b" sorts after "Z".
 */
package com.raltetix.core.utils

import com.raltetix.core.bean.CityCodeBean

/**
 * Orders cities by their pinyin, as the city list shows them.
 */
class CityCodeComparator : Comparator<CityCodeBean> {
    override fun compare(first: CityCodeBean, second: CityCodeBean): Int =
        first.pinYin.compareTo(second.pinYin)
}
