/*
 * A list of VolunteerType items with no members of its own beyond those of ArrayList.
 */
package com.obdatia.zsyb.yanbian;

import java.util.ArrayList;

public class TypeList  extends ArrayList<VolunteerType> {

}
