/*
 * Describes one news list entry: an integer type alongside one property for each kind of content,
 * such as slides, articles, ads, short videos, rankings and timelines.
 */
package com.raltetix.request.bean

/**
 * Every property, type included, is declared non-nullable, and categories is the only list-valued
 * one.
 */
data class NewsListItem(
    val type: Int,
    val rotationNews: RotationNewsBean,
    val slide: Slide,
    val module: Module,
    val flashReport: FlashReport,
    val categories: List<CategoryItem>,
    val article: ArticleItem,
    val ad: AdInfoBean,
    val specialColumn: SpecialColumnInfoBean,
    val singleLeader: SingleLeader,
    val leaders: Leaders,
    val hotRank: HotRankForList,
    val shortVideos: SpecialShortVideoBean,
    val haos: HaoMatrixBean,
    val haoArticles: HaoArticlesBean,//号文章列表
    val porcelainCard: PorcelainCardBean,
    val timeline: TimeLine,
    //滚动广告
    val scrollAd: ScrollAdBean,
    //多模板广告
    val template: TemplateBean
)
