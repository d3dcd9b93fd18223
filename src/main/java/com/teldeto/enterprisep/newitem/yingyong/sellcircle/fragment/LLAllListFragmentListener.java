/*
 * Declares the callbacks a list screen raises for feed-entry events: user or company taps, voice
 * playback, comments, likes, long presses, replies to a commenter, a voice action and a request to
 * hide the keyboard.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.fragment;

import com.teldeto.enterprisep.model.bean.LLAllListModel;

public interface LLAllListFragmentListener {
    void userInfoClick(LLAllListModel.LLAllData.LLAllList model);

    void companyOnItemClick(LLAllListModel.LLAllData.LLAllList model);

    void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList model);

    void commentClick(int position, LLAllListModel.LLAllData.LLAllList model);

    void likeClick(int position, LLAllListModel.LLAllData.LLAllList model);

    /**
     * These two callbacks pass a position, the parent entry and the specific comment that was
     * acted on.
     */
    void longPressClick(int position, LLAllListModel.LLAllData.LLAllList parent, LLAllListModel.LLAllData.LLAllList.LLAllComments child);

    void commentToUserClick(int position, LLAllListModel.LLAllData.LLAllList parent, LLAllListModel.LLAllData.LLAllList.LLAllComments child);

    void voiceTo(LLAllListModel.LLAllData.LLAllList model);

    void hiddenKeyboard();
}
