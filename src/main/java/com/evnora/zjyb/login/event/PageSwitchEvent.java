/*
 * Immutable event object: the page index is set when it is built and is only read after that.
 */
package com.evnora.zjyb.login.event;

/**
 * 主页切换到第 index 页
 */
public class PageSwitchEvent {
    private final int index;

    public PageSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
