/*
 * Extends the recommend wall-fall into an all-goods list. When the recommend pages run out,
 * load-more switches to a city goods endpoint paged by its own counter. showWallFallPage forces
 * hasNext to true, so the parent never closes its list or adds sold-out goods after its last
 * recommend page. onLoadMore then fetches city goods once the parent reports its last page
 * reached. This class's own lastPageReached tracks the city list and also gates
 * isEnableJumperNext.
 */
package com.melrevan.android.fresh.main.wallfall;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.main.bean.WallFallRecommendBean;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * 全部商品页
 */
public class MainAllWallFallFragment extends RecommendWallFallFragment {
    @Override
    protected int getListType() {
        // Passed as the list type argument of the parent's recommend request.
        return 1;
    }

    /**
     * Page counter for the city list only, separate from the parent's private counter.
     */
    private int mPageNum = 1;

    @Override
    protected void showWallFallPage(WallFallRecommendBean wallFallRecommendBean, boolean hasNext) {
        // With hasNext forced true, the parent keeps load-more open and calls toWallFallData with
        // lastPage false, so held-back sold-out goods are only appended when the city list ends.
        super.showWallFallPage(wallFallRecommendBean, true);
    }

    private boolean lastPageReached;

    @Override
    public boolean isEnableJumperNext() {
        // Requires the city list to be finished as well as the parent's own checks.
        return lastPageReached && super.isEnableJumperNext();
    }

    @Override
    protected void onLoadMore(boolean lastPageReached) {
        super.onLoadMore(lastPageReached);
        // The argument is the parent's lastPageReached, and super returns early when it is true,
        // so each call makes exactly one request: recommend goods before the recommend list ends,
        // city goods after it.
        if (lastPageReached) loadCityGoods();
    }

    private void loadCityGoods() {
        new FreshMainModel(getTheActivity())
                .loadCityGoodsList(mPageNum,
                        new HttpCallback<List<DmFreshGoodBean>>() {
                            @Override
                            public void onSuccess(List<DmFreshGoodBean> dmFreshGoodBeans, HttpResultEntity<List<DmFreshGoodBean>> httpResultEntity) {
                                // Treated as the last page when the response carries no page info.
                                boolean hasNext = !httpResultEntity.isPageEmpty() && httpResultEntity.getPage().hasNextPage();
                                if (hasNext) {
                                    mPageNum++;
                                }
                                // If this page added no new rows but more pages exist, the
                                // runnable loads the next city page at once; mPageNum has already
                                // been advanced.
                                appendWallFallData(hasNext, toWallFallData(!hasNext, dmFreshGoodBeans), new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCityGoods();
                                    }
                                });
                                // Set only after appending, so isEnableJumperNext stays false
                                // until the city list's last page is shown.
                                lastPageReached = !hasNext;
                            }

                            @Override
                            public void onFail(int code, HttpError httpError) {
                                FLogger.I.debug("MainAllWallFallFragment", httpError.getErrorMessage());
                            }
                        });
    }

}
