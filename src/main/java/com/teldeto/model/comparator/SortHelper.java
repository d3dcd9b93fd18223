/*
 * Sorts customer lists by their sort key and file lists by modification time, each in place
 * through Collections.sort with an anonymous comparator. Both methods reorder the list passed in
 * and return nothing, so callers read the result from their own list.
 */
package com.teldeto.model.comparator;

import android.text.TextUtils;

import com.teldeto.model.bean.CustomerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortHelper {

    /**
     * 根据首字母A->Z正序排列
     */
    public static void sortByLetter(List<CustomerModel> list) {
        try {
            Collections.sort(list, new Comparator<CustomerModel>() {
                @Override
                public int compare(CustomerModel lhs, CustomerModel rhs) {
                    if (lhs != null && rhs != null && !TextUtils.isEmpty(lhs.getNameSort()) && !TextUtils.isEmpty(rhs.getNameSort())) {
                        // Puts "*" ahead of everything, including "#", because plain compareTo
                        // would put "#" first; keys "#", "B", "*", "A" end up as "*", "#", "A",
                        // "B".
                        if ("*".equals(lhs.getNameSort()) && !"*".equals(rhs.getNameSort())) {
                            return -1;
                        }
                        if (!"*".equals(lhs.getNameSort()) && "*".equals(rhs.getNameSort())) {
                            return 1;
                        }
                        if ("#".equals(lhs.getNameSort()) && !"#".equals(rhs.getNameSort())) {
                            return -1;
                        }
                        if (!"#".equals(lhs.getNameSort()) && "#".equals(rhs.getNameSort())) {
                            return 1;
                        }
                        // Case-sensitive code-unit order, so "Z" sorts before "a" and multi-letter
                        // keys compare character by character.
                        return lhs.getNameSort().compareTo(rhs.getNameSort());
                    }
                    // Null entries and null or empty sort keys sort after every other entry.
                    return Boolean.compare(lhs == null || TextUtils.isEmpty(lhs.getNameSort()), rhs == null || TextUtils.isEmpty(rhs.getNameSort()));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 根据文件修改时间排序（时间越大代表修改时间越新）
     */
    public static void sortByFileTime(ArrayList<File> fileList) {
        try {
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1 != null && o2 != null) {
                        // Ascending order puts the oldest file first and the newest last; times
                        // 300, 100, 200 become 100, 200, 300.
                        return Long.compare(o1.lastModified(), o2.lastModified());
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }


}
