/*
 * Models a service page reply with four parts. The first is a list of Data entries, each pairing
 * one ServiceArticleType with a list of ServiceLink. The others are a list of top articles, one
 * ClassifyOne and one ServiceImage. ClassifyOne holds a list of ClassifyTow, and each ClassifyTow
 * can carry its own list of ServiceLink, which gives a second level of links under one type. Every
 * member is read and written through direct accessors that store and return references as given.
 */
package com.obdatia.zsyb.yintan.result;

import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.obdatia.zsyb.result.ServiceLink;

import java.util.List;

public class YingtanServiceResult {

   private List<Data> Data;
   private List<Article> TopArticle;
    /**
     * Data is the only static nested class here and the only one with a constructor. It can
     * therefore be built without an enclosing instance, but only by passing a type and its links,
     * since it has no no-argument constructor.
     */
    public static class Data{
        private ServiceArticleType ServiceArticleType;
        private List<ServiceLink> ServiceLink;
        /**
         * The constructor stores both references as given. Passing null leaves the matching getter
         * returning null.
         */
        public Data( ServiceArticleType serviceArticleType, List<ServiceLink> serviceLink) {
            ServiceArticleType = serviceArticleType;
            ServiceLink = serviceLink;
        }

        public List<ServiceLink> getServiceLink() {
            return ServiceLink;
        }

        public void setServiceLink(List<ServiceLink> serviceLink) {
            ServiceLink = serviceLink;
        }

        public ServiceArticleType getServiceArticleType() {
            return ServiceArticleType;
        }

        public void setServiceArticleType(ServiceArticleType serviceArticleType) {
            ServiceArticleType = serviceArticleType;
        }
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> data) {
        Data = data;
    }

    public List<Article> getTopArticle() {
        return TopArticle;
    }

    public void setTopArticle(List<Article> topArticle) {
        TopArticle = topArticle;
    }



    /**
     * A single ClassifyOne, not a list, unlike the Data field above.
     */
    private ClassifyOne ClassFiysHall;

    public ClassifyOne getClassFiysHall() {
        return ClassFiysHall;
    }

    public void setClassFiysHall(ClassifyOne classFiysHall) {
        ClassFiysHall = classFiysHall;
    }


    private ServiceImage ServiceImage;

    public ServiceImage getServiceImage() {
        return ServiceImage;
    }

    public void setServiceImage(ServiceImage serviceImage) {
        ServiceImage = serviceImage;
    }

    /**
     * ServiceImage is inner and non-static, so creating one needs a YingtanServiceResult instance.
     * IsShow is an int, so an unset value reads as 0.
     */
    public class ServiceImage {
        private String ImageUrl;
        private String HttpUrl;
        private int IsShow;

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int isShow) {
            IsShow = isShow;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getHttpUrl() {
            return HttpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            HttpUrl = httpUrl;
        }
    }

    /**
     * ClassifyOne has the same ServiceArticleType field as Data. Its ServiceLink list, however,
     * holds ClassifyTow entries rather than ServiceLink objects, so the same field name carries
     * different element types in the two classes.
     */
    public class ClassifyOne {
        private ServiceArticleType ServiceArticleType;
        private List<ClassifyTow> ServiceLink;

        public ServiceArticleType getServiceArticleType() {
            return ServiceArticleType;
        }

        public void setServiceArticleType(ServiceArticleType serviceArticleType) {
            ServiceArticleType = serviceArticleType;
        }

        public List<ClassifyTow> getServiceLink() {
            return ServiceLink;
        }

        public void setServiceLink(List<ClassifyTow> serviceLink) {
            ServiceLink = serviceLink;
        }
    }

    /**
     * Each ClassifyTow may hold a further list of ServiceLink in ServiceLinklist, which is null
     * until set.
     */
    public class ClassifyTow {
        private int Id; //主键
        private String Url; //网址
        private String Detail;
        private String ImageFile; //标题所在图标
        private int SortIndex;
        /**
         * IsUrl is read through isUrl() and written through setUrl(boolean), which shares its name
         * with setUrl(String) for the Url field. The argument type decides which field changes:
         * setUrl(true) sets IsUrl, while setUrl("x") sets Url.
         */
        private boolean IsUrl; //是否为url
        /**
         * SortIndex and NewPidx are plain ints with no checks in their setters; unset, they read
         * as 0.
         */
        private int NewPidx;
        private List<ServiceLink> ServiceLinklist;

        public List<ServiceLink> getServiceLinklist() {
            return ServiceLinklist;
        }

        public void setServiceLinklist(List<ServiceLink> serviceLinklist) {
            ServiceLinklist = serviceLinklist;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getImageFile() {
            return ImageFile;
        }

        public void setImageFile(String imageFile) {
            ImageFile = imageFile;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }

        public int getSortIndex() {
            return SortIndex;
        }

        public void setSortIndex(int sortIndex) {
            SortIndex = sortIndex;
        }

        public boolean isUrl() {
            return IsUrl;
        }

        public void setUrl(boolean url) {
            IsUrl = url;
        }

        public int getNewPidx() {
            return NewPidx;
        }

        public void setNewPidx(int newPidx) {
            NewPidx = newPidx;
        }
    }

}
