/*
 * Immutable value for one list entry: each isShow Boolean sits beside the value it names, and pv
 * and commentCount are held as text.
 */
package com.raltetix.request.bean

data class WZListItem(val departmentName: String,
                      val id: Int,
                      val status: Int,
                      val statusName: String,
                      val submitTime: String,
                      val title: String,
                      val typeName: String,
                      val isShowTime: Boolean,  // 是否显示时间
                      val isShowDepartment: Boolean,  // 是否显示部门名字
                      val isShowQuestionType: Boolean,   // 是否显示问题分类
                      val isShowPV: Boolean,  // 是否显示浏览次数
                      val pv: String,     // 浏览次数
                      val isShowCommentCount: Boolean,  // 是否显示评论次数
                      val commentCount: String)   // 评论次数
