/*
 * Callbacks a sales-circle feed row raises to its host, one per action, such as userInfoClick,
 * likeClick or longPressClick. Each passes the LLAllList entry concerned, and some add the row
 * position or the LLAllComments comment involved.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.listener;

import com.teldeto.enterprisep.model.bean.LLAllListModel;

/**
 * 销售圈动态条目上的操作回调。
 */
public interface LLSellListener {
    void userInfoClick(LLAllListModel.LLAllData.LLAllList allList);

    void companyOnItemClick(LLAllListModel.LLAllData.LLAllList allList);

    void playVocieClick(Boolean selected, LLAllListModel.LLAllData.LLAllList allList);

    void commentClick(int postion, LLAllListModel.LLAllData.LLAllList allList);

    void likeClick(int postion, LLAllListModel.LLAllData.LLAllList allList);

    void longPressClick(int position, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments comments);

    void commentToUserClick(int position, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments);

    void voiceTo(LLAllListModel.LLAllData.LLAllList allList);
}
