/*
 * Groups the page-level display configuration: a ribbon with a function setting, a VIP badge
 * toggle, slide settings, a theme color string, a page-setting block with nested detail and rank
 * settings, and a news list style. Each section is a static nested bean holding plain fields
 * behind getter/setter pairs. Reading a deep value means walking references that may each be null.
 * For example, getPageSetting().getDetail().getRankItem().getHotArticleCount() throws a
 * NullPointerException if any step along the way was never set. Nothing here validates ranges or
 * combines values.
 */
package com.raltetix.qcmedia.sdk.bean;

public class PageConfig {
    private RibbonBean ribbon;
    private ShowVipBean showVip;
    private SlideBean slide;
    /**
     * themeColor is a plain string; nothing here parses it or checks its format.
     */
    private String themeColor;
    private PageSettingBean pageSetting;
    private NewsBean news;

    public RibbonBean getRibbon() {
        return ribbon;
    }

    public void setRibbon(RibbonBean ribbon) {
        this.ribbon = ribbon;
    }

    public ShowVipBean getShowVip() {
        return showVip;
    }

    public void setShowVip(ShowVipBean showVip) {
        this.showVip = showVip;
    }

    public SlideBean getSlide() {
        return slide;
    }

    public void setSlide(SlideBean slide) {
        this.slide = slide;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public PageSettingBean getPageSetting() {
        return pageSetting;
    }

    public void setPageSetting(PageSettingBean pageSetting) {
        this.pageSetting = pageSetting;
    }

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    /**
     * funcSetting, the flag and the text are independent fields. A disabled ribbon can still carry
     * text and a function setting.
     */
    public static class RibbonBean {
        /**
         * funcSetting : {"type":1,"value":"11#农业"}
         * isEnabled : true
         * text : 农业
         */

        private FuncSettingBean funcSetting;
        private boolean isEnabled;
        private String text;

        public FuncSettingBean getFuncSetting() {
            return funcSetting;
        }

        public void setFuncSetting(FuncSettingBean funcSetting) {
            this.funcSetting = funcSetting;
        }

        /**
         * This isIs.../setIs... pair exposes bean property isEnabled.
         */
        public boolean isIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        /**
         * getName/setName read and write the text field, so the bean property is name even though
         * the field and the sample call it text.
         */
        public String getName() {
            return text;
        }

        public void setName(String text) {
            this.text = text;
        }

        /**
         * value is kept as one string, as in the sample, where it contains a '#'; nothing here
         * splits it or checks it against type.
         */
        public static class FuncSettingBean {
            /**
             * type : 1
             * value : 11#农业
             */

            private int type;
            private String value;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * icon has no entry in the sample and stays null until set; the flag defaults to false.
     */
    public static class ShowVipBean {
        /**
         * isEnabled : true
         */

        private String icon;
        private boolean isEnabled;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
    }

    public static class SlideBean {
        /**
         * count : 5
         * styleType : 1
         */

        private int styleType;
        private int count;

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public int getCount() {
            return count;
        }

        /**
         * The parameter is named maxSlide, but the setter writes count, which getCount returns.
         * For example, setCount(5) followed by getCount() gives 5.
         */
        public void setCount(int maxSlide) {
            this.count = maxSlide;
        }
    }

    /**
     * Holds a style number and a corner flag; both default to 0 and false.
     */
    public static class NewsBean {
        private int styleType;
        private boolean isCircularBead;

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        /**
         * This isIs.../setIs... pair gives bean property isCircularBead.
         */
        public boolean isIsCircularBead() {
            return isCircularBead;
        }

        public void setIsCircularBead(boolean isCircularBead) {
            this.isCircularBead = isCircularBead;
        }
    }

    /**
     * Holds the page type, a template type, an optional link string and a DetailBean of section
     * toggles. link and detail stay null when unset.
     */
    public static class PageSettingBean {

        /**
         * type : 1
         * templateType : 0
         * detail : {"isEnabledFollow":true,"isEnabledRecommend":true,"isEnabledNewest":true,"isEnabledMatrix":false,"isEnabledRecommendStyleMatrix":false,"isEnabledClassifyStyleMatrix":false}
         * link :
         */

        private int type;
        private int templateType;
        private DetailBean detail;
        private String link;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public static class DetailBean {

            /**
             * isEnabledFollow : true
             * isEnabledRecommend : true
             * isEnabledNewest : true
             * isEnabledMatrix : false
             * isEnabledRecommendStyleMatrix : false
             * isEnabledClassifyStyleMatrix : false
             */

            private boolean isEnabledFollow;
            private boolean isEnabledRecommend;
            private boolean isEnabledNewest;
            private boolean isEnabledMatrix;
            private boolean isEnabledRecommendStyleMatrix;
            private boolean isEnabledClassifyStyleMatrix;
            /**
             * rankSetting has no entry in the sample above. Its accessors are
             * getRankItem/setRankItem, so the bean property is rankItem rather than rankSetting.
             */
            private RankSetting rankSetting;

            /**
             * DetailBean mixes two accessor styles. isEnabledFollow/setEnabledFollow yields
             * property enabledFollow, while isIsEnabledRecommend/setIsEnabledRecommend yields
             * isEnabledRecommend.
             */
            public boolean isEnabledFollow() {
                return isEnabledFollow;
            }

            public void setEnabledFollow(boolean enabledFollow) {
                isEnabledFollow = enabledFollow;
            }

            public boolean isIsEnabledRecommend() {
                return isEnabledRecommend;
            }

            public void setIsEnabledRecommend(boolean isEnabledRecommend) {
                this.isEnabledRecommend = isEnabledRecommend;
            }

            public boolean isEnabledNewest() {
                return isEnabledNewest;
            }

            public void setEnabledNewest(boolean enabledNewest) {
                isEnabledNewest = enabledNewest;
            }

            /**
             * This isIs.../setIs... pair keeps the prefix, giving property isEnabledMatrix.
             */
            public boolean isIsEnabledMatrix() {
                return isEnabledMatrix;
            }

            public void setIsEnabledMatrix(boolean isEnabledMatrix) {
                this.isEnabledMatrix = isEnabledMatrix;
            }

            public boolean isEnabledRecommendStyleMatrix() {
                return isEnabledRecommendStyleMatrix;
            }

            /**
             * The parameter name differs from the field, but the assignment writes
             * isEnabledRecommendStyleMatrix.
             */
            public void setEnabledRecommendStyleMatrix(boolean enabledReccommendStyleMatrix) {
                isEnabledRecommendStyleMatrix = enabledReccommendStyleMatrix;
            }

            public boolean isEnabledClassifyStyleMatrix() {
                return isEnabledClassifyStyleMatrix;
            }

            public void setEnabledClassifyStyleMatrix(boolean enabledClassifyStyleMatrix) {
                isEnabledClassifyStyleMatrix = enabledClassifyStyleMatrix;
            }

            /**
             * Returns the stored rank settings, or null when none were set.
             */
            public RankSetting getRankItem() {
                return rankSetting;
            }

            public void setRankItem(RankSetting rankSetting) {
                this.rankSetting = rankSetting;
            }

            /**
             * Pairs an enabled flag with hotArticleCount, which default to false and 0 as in the
             * sample. Nothing here ties the count to the flag, so a count can be set while the
             * flag is off.
             */
            public static class RankSetting {
                /**
                 * isEnabled : false
                 * hotArticleCount : 0
                 */

                private boolean isEnabled;
                private int hotArticleCount;

                /**
                 * The isEnabled/setEnabled pair exposes this flag as bean property enabled.
                 */
                public boolean isEnabled() {
                    return isEnabled;
                }

                public void setEnabled(boolean enabled) {
                    isEnabled = enabled;
                }

                public int getHotArticleCount() {
                    return hotArticleCount;
                }

                public void setHotArticleCount(int hotArticleCount) {
                    this.hotArticleCount = hotArticleCount;
                }
            }
        }

    }
}
