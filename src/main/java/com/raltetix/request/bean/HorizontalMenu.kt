package com.raltetix.request.bean

/**
 * 横向菜单栏的实体类
 */
data class HorizontalMenu(val protocolValue: String, val icon: String, val name: String) {

}
