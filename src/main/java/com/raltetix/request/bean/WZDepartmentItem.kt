package com.raltetix.request.bean

import java.io.Serializable

/**
 * 介入留言-部门列表
 */
data class WZDepartmentItem(
    val id: Int,
    val displayName: String,
    val children:  List<WZDepartmentItem>
): Serializable
