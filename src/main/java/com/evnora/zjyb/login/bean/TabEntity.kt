/*
 * Supplies the tab layout library's CustomTabEntity with a title and selected and unselected icon
 * ids, each getter returning its reassignable field unchanged.
 */
package com.evnora.zjyb.login.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    var selectedIcon: Int,
    var unSelectedIcon: Int,
    var title : String
) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
