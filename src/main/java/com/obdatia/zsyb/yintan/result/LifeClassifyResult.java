/*
 * Gives an ArrayList of LifeClassify its own class name and adds no members, so it behaves exactly
 * like that list.
 */
package com.obdatia.zsyb.yintan.result;

import java.util.ArrayList;

public class LifeClassifyResult extends ArrayList<LifeClassify> {
}
