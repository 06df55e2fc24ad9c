package com.raltetix.request.bean

/**
 * 频道栏目配置 文件
 *
 * @param timestamp 时间戳
 * @param columns 所有配置的栏目
 * @param localColumns 本地需要保存的栏目
 * @param deleteColumns 需要在本地删去的栏目
 */
data class ColumnBean(
    var timestamp: Long,
    var columns: List<ColumnItem>,
    var localColumns: List<ColumnItem>?,
    var deleteColumns: List<ColumnItem>?
) : java.io.Serializable
