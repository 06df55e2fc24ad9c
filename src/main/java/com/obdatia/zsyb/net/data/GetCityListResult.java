/*
 * Receives a city list: the outer result holds a list of City entries, each with an ID, numeric
 * code, name, type and parent ID. All values are filled through setters by whatever reads the
 * response.
 */
package com.obdatia.zsyb.net.data;

import java.util.ArrayList;
import java.util.List;

public class GetCityListResult {
    /**
     * Initialised to an empty ArrayList so getData returns an empty list rather than null when no
     * data was set; setData(null) undoes that.
     */
    private List<City> Data = new ArrayList<City>();

    public List<City> getData() {
        return Data;
    }

    public void setData(List<City> data) {
        Data = data;
    }

    /**
     * A non-static inner class, so every City keeps a reference to an enclosing GetCityListResult,
     * and outside code must create one as result.new City().
     */
    public class City {

        private int RegionID;
        /**
         * Held as long while RegionID and parentId are int, so a code beyond the int range, such
         * as 5000000000, still fits.
         */
        private long RegionCode;
        private String RegionName;
        private int RegionType;
        private int parentId;

        public int getRegionID() {
            return RegionID;
        }

        public void setRegionID(int regionID) {
            RegionID = regionID;
        }

        public long getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(long regionCode) {
            RegionCode = regionCode;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String regionName) {
            RegionName = regionName;
        }

        public int getRegionType() {
            return RegionType;
        }

        public void setRegionType(int regionType) {
            RegionType = regionType;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

    }

}
