/*
 * Plain episode holder with public fields. Cover and title start as empty strings, so they are
 * non-null unless someone assigns null.
 */
package com.evnora.zjyb.short_play.bean;

/**
 * 选集列表的一集；unLock 为是否已解锁，isPlay 为是否正在播放
 */
public class EpisodesBean {
    public int index;
    public String cover = "";
    public int total;
    public String title = "";
    public boolean unLock;
    public boolean isPlay;

    public boolean isUnLock() {
        return unLock;
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }
}
