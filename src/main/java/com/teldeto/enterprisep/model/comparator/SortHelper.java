/*
 * Sorts lists in place through Collections.sort, with each method supplying its own anonymous
 * comparator and swallowing any exception the sort throws, so callers get no error signal and the
 * list may be left unsorted. Customers are ordered by name-sort key, with "*" first, then "#",
 * then plain string order. Files are ordered oldest first. Option beans are ordered by value
 * string.
 */
package com.teldeto.enterprisep.model.comparator;

import android.text.TextUtils;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序
 */

public class SortHelper {

    /**
     * 按名字首字母排序
     * @param chineseList
     */
    public static void sortByLetter(List<CustomerModel> chineseList) {
        try {
            // Example: keys "B", "#", "*", "a", "" end up as "*", "#", "B", "a", "". "B" precedes
            // "a" because String.compareTo compares UTF-16 code units, so upper case sorts before
            // lower case.
            Collections.sort(chineseList, new Comparator<CustomerModel>() {
                @Override
                public int compare(CustomerModel left, CustomerModel right) {
                    // A null item or an empty sort key sorts after every other entry.
                    String l = left == null ? null : left.getNameSort();
                    String r = right == null ? null : right.getNameSort();
                    if (TextUtils.isEmpty(l) || TextUtils.isEmpty(r)) {
                        // Boolean.compare puts false before true, so a non-empty key beats an
                        // empty one and two empty keys compare equal.
                        return Boolean.compare(TextUtils.isEmpty(l), TextUtils.isEmpty(r));
                    }

                    // This check runs before the "#" checks, so "*" beats "#" too. Two "*" keys
                    // fall through to compareTo and return 0.
                    if ("*".equals(left.getNameSort()) && !"*".equals(right.getNameSort()) ) {
                        return -1;
                    }

                    if (!"*".equals(left.getNameSort()) && "*".equals(right.getNameSort()) ) {
                        return 1;
                    }

                    // "#" keys go ahead of any other key except "*", whichever side they are on.
                    if ("#".equals(left.getNameSort()) && !"#".equals(right.getNameSort()) ) {
                        return -1;
                    }

                    if (!"#".equals(left.getNameSort()) && "#".equals(right.getNameSort()) ) {
                        return 1;
                    }

                    return left.getNameSort().compareTo(right.getNameSort());
                }
            });
        } catch (Exception e) {
            // 不需要处理
        }
    }

    /**
     * 按文件最后修改时间排序
     * @param fileList
     */
    public static void sortByFileTime(ArrayList<File> fileList) {
        try {
            // Ascending by File.lastModified, so for times 1000 and 2000 Long.compare gives -1. A
            // file that does not exist reports 0 and sorts to the front.
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File left, File right) {
                    // A null on either side is reported as equal to the other item.
                    if (left == null || right == null) {
                        return 0;
                    }
                    return Long.compare(left.lastModified(), right.lastModified());
                }
            });
        } catch (Exception e) {
            // 不需要处理
        }
    }

    /**
     * 按选项值排序
     * @param options
     */
    public static void sortByValue(List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options) {
        try {
            // Null beans and empty values go last. The rest use String.compareTo, so "10" sorts
            // before "9".
            Collections.sort(options, new Comparator<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>() {
                @Override
                public int compare(ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean left, ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean right) {
                    String l = left == null ? null : left.getValue();
                    String r = right == null ? null : right.getValue();
                    if (TextUtils.isEmpty(l) || TextUtils.isEmpty(r)) {
                        return Boolean.compare(TextUtils.isEmpty(l), TextUtils.isEmpty(r));
                    }

                    if (!TextUtils.isEmpty(left.getValue()) && !TextUtils.isEmpty(right.getValue()) ) {
                        return left.getValue().compareTo(right.getValue());
                    }

                    return left.getValue().compareTo(right.getValue());
                }
            });
        } catch (Exception e) {
            // 不需要处理
        }
    }
}
