package com.raltetix.request.bean

/**
 * 子频道
 */
data class ColumnDetailBean(
    /**
     * 所属的父频道栏目ID
     */
    var templateId: String,
    /**
     * 子频道对应的url地址
     */
    var link: String,
    /**
     * 子频道ID
     */
    var protocolValue: String
) : java.io.Serializable {
}
