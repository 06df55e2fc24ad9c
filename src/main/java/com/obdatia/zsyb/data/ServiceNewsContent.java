/*
 * Holds a service news item as BaseNewsContent plus a list of NewsPhoto entries; the XStream alias
 * maps the MobileServiceContentDto element onto this class.
 */
package com.obdatia.zsyb.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("MobileServiceContentDto")
public class ServiceNewsContent extends BaseNewsContent {
    private static final long serialVersionUID = 1922853532429924280L;
    private List<NewsPhoto>   ListMobilePhoto;

    public List<NewsPhoto> getListMobilePhoto() {
        return ListMobilePhoto;
    }

    public void setListMobilePhoto(List<NewsPhoto> listMobilePhoto) {
        ListMobilePhoto = listMobilePhoto;
    }

}
