/*
 * Holds one paged response of comment records: a status flag and message, a total record count, a
 * page count and a list of Data entries, each of which may carry a nested Article. Nothing here
 * computes anything; every value arrives through a setter, so the totals and the list length agree
 * only if whoever fills them keeps them in step. Data is a non-static inner class and Article is
 * nested inside Data, so each Article instance belongs to a Data instance and each Data to a
 * HotCommentResult.
 */
package com.obdatia.zsyb.newparam;

import java.util.List;

public class HotCommentResult {
    /**
     * Total records across all pages, set independently of Data; it is not derived from the list
     * size, so a page of 10 entries can sit beside a count of 235.
     */
    private int RecordsetCount;

    public int getRecordsetCount() {
        return RecordsetCount;
    }

    public void setRecordsetCount(int recordsetCount) {
        RecordsetCount = recordsetCount;
    }

    /**
     * Page count as supplied; nothing checks it against RecordsetCount or any page size.
     */
    private int AllPage;

    public int getAllPage() {
        return AllPage;
    }

    public void setAllPage(int allPage) {
        AllPage = allPage;
    }

    private String Message;
    /**
     * Primitive, so it reads false when never set; there is no separate unset state.
     */
    private boolean Status;

    /**
     * Null until setData is called; getData returns the same list reference it was given, so a
     * caller that changes that list changes this result too.
     */
    private List<Data> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * This boolean accessor uses the get prefix, where LatestCommentsResult and OpenCommentsResult
     * use is, so code that looks the accessor up by name must use getStatus here.
     */
    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * Non-static inner class: building one outside HotCommentResult needs an enclosing instance,
     * as in result.new Data(). The field above is also named Data, and Java tells type and field
     * apart by context.
     */
    public class Data {

        /**
         * Public and also reachable through getArticle and setArticle, so it can be replaced
         * without going through the setter; it is null unless set.
         */
        public Article Article;
        private int Idx;
        private int UserIdx;
        private String Uid;
        private String Token;
        private int TypeValue;
        private int TypeIndex;
        private String ArticleTitle;
        private int ArticleType;
        private String UserName;
        private String Detail;
        private String Ip;
        private int FlowIdx;
        private int Value;
        private int Expense;
        /**
         * Kept as a raw string; no parsing or format check happens here.
         */
        private String PostDate;
        private int FloorIdx;
        private int CommentCount;
        private int ZambiaCount;
        private String HeadImg;

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public Article getArticle() {
            return Article;
        }

        public void setArticle(Article Article) {
            this.Article = Article;
        }

        public int getIdx() {
            return Idx;
        }

        public void setIdx(int Idx) {
            this.Idx = Idx;
        }

        public int getUserIdx() {
            return UserIdx;
        }

        public void setUserIdx(int UserIdx) {
            this.UserIdx = UserIdx;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public int getTypeValue() {
            return TypeValue;
        }

        public void setTypeValue(int TypeValue) {
            this.TypeValue = TypeValue;
        }

        public int getTypeIndex() {
            return TypeIndex;
        }

        public void setTypeIndex(int TypeIndex) {
            this.TypeIndex = TypeIndex;
        }

        public String getArticleTitle() {
            return ArticleTitle;
        }

        public void setArticleTitle(String ArticleTitle) {
            this.ArticleTitle = ArticleTitle;
        }

        public int getArticleType() {
            return ArticleType;
        }

        public void setArticleType(int ArticleType) {
            this.ArticleType = ArticleType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public String getIp() {
            return Ip;
        }

        public void setIp(String Ip) {
            this.Ip = Ip;
        }

        public int getFlowIdx() {
            return FlowIdx;
        }

        public void setFlowIdx(int FlowIdx) {
            this.FlowIdx = FlowIdx;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public int getExpense() {
            return Expense;
        }

        public void setExpense(int Expense) {
            this.Expense = Expense;
        }

        public String getPostDate() {
            return PostDate;
        }

        public void setPostDate(String PostDate) {
            this.PostDate = PostDate;
        }

        public int getFloorIdx() {
            return FloorIdx;
        }

        public void setFloorIdx(int FloorIdx) {
            this.FloorIdx = FloorIdx;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getZambiaCount() {
            return ZambiaCount;
        }

        public void setZambiaCount(int ZambiaCount) {
            this.ZambiaCount = ZambiaCount;
        }

        /**
         * Also non-static, so an Article needs a Data instance, as in data.new Article(), and that
         * Data in turn needs a HotCommentResult.
         */
        public  class Article {
            private int Id;
            private String ImgSrc;
            private String Title;
            private String Description;
            private int Type;
            private String Url;
            private String Tag;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getImgSrc() {
                return ImgSrc;
            }

            public void setImgSrc(String ImgSrc) {
                this.ImgSrc = ImgSrc;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }
        }
    }
}
