/*
 * Orders Enterprise entries by whether getNameSort equals "#", then by getNameSecondSort. Both
 * getters must return non-null, since equals and compareToIgnoreCase are called on their results.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import com.teldeto.enterprisep.model.bean.Enterprise;

import java.util.Comparator;

/**
 * 汉语拼音排序，首字符为"#"的排在最前面，同组内按第二排序字段忽略大小写比较
 */
public class PinyinEnterprise implements Comparator<Enterprise> {
    @Override
    public int compare(Enterprise entity1, Enterprise entity2) {
        // Example: ("#", "zhao") against ("L", "li") takes the "#"-only branch and returns -1, so
        // the "#" entry sorts first whatever its second key.
        if (!entity1.getNameSort().equals("#") && !entity2.getNameSort().equals("#")) {
            return entity1.getNameSecondSort().compareToIgnoreCase(entity2.getNameSecondSort());
        } else if (entity1.getNameSort().equals("#")) {
            if (entity2.getNameSort().equals("#")) {
                return entity1.getNameSecondSort().compareToIgnoreCase(entity2.getNameSecondSort());
            } else {
                return -1;
            }
        } else if (entity2.getNameSort().equals("#")) {
            return 1;
        } else {
            return -1;
        }
    }
}
