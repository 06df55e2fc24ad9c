/*
 * Bundles two menu lists, a UserInfoBean from the core module and a list of bottom texts into one
 * value.
 */
package com.raltetix.request.bean

import com.raltetix.core.bean.UserInfoBean

data class MineSettingBean(
    val horizontalMenus: List<HorizontalMenu>,
    val memberInfo: UserInfoBean,
    val verticalMenus: List<VerticalMenu>,
    val bottomTextList: List<String>
)
