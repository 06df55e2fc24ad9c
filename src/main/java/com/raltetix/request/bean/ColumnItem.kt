package com.raltetix.request.bean

data class ColumnItem(
    /**
     * 栏目ID
     */
    var id: String,
    /**
     * 栏目名称
     *
     */
    var name: String,
    /**
     * 是否是主栏目
     */
    var isMain: Boolean,
    /**
     * 是否是固定栏目
     */
    var isFixed: Boolean,
    /**
     * 栏目类型
     */
    var columnType: Int,

    /**
     * 点击跳转用的id
     */
    var protocolValue: String

) : java.io.Serializable {

    /**
     * Declared in the body, so icon is left out of the generated equals, toString and copy, and
     * only this class can set it.
     */
    var icon: String? = null
        private set

    // Hash code derived from the same properties as equals
    override fun hashCode(): Int {
        return java.util.Objects.hash(id, name, isMain, isFixed, columnType, protocolValue)
    }

}
