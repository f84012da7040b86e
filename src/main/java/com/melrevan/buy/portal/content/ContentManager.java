package com.melrevan.buy.portal.content;

import com.melrevan.buy.model.entity.good.Good;

import java.util.ArrayList;
import java.util.List;

/**
 * Content the pages share: the recommended goods last loaded by a page that shows them.
 */
public class ContentManager {
    private static final ContentManager INSTANCE = new ContentManager();

    private final List<Good> recommendList = new ArrayList<>();

    public static ContentManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setRecommendList(List<Good> goods) {
        recommendList.clear();
        if (goods != null) {
            recommendList.addAll(goods);
        }
    }

    /**
     * A copy; empty until recommendations were loaded.
     */
    public synchronized List<Good> getRecommendList() {
        return new ArrayList<>(recommendList);
    }
}
