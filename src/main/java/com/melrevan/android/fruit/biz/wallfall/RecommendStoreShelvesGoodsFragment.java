/*
 * Extends the recommend grid so that, once the recommend pages run out, the list keeps paging from
 * the store-shelves list into the same adapter. Every recommend page is treated as having a next
 * page, so sold-out goods stay held and load-more stays open, and the shelves pages decide when
 * the list ends.
 */
package com.melrevan.android.fruit.biz.wallfall;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.bean.WallFallResultDTO;

import java.util.List;

public class RecommendStoreShelvesGoodsFragment extends RecommendGoodsFragment {

    @Override
    protected void onGoodsLoaded(WallFallResultDTO data, boolean hasNextPage) {
        // Passing true keeps appendGoods from calling loadMoreEnd; noMorePages still comes from
        // the real response and resets mPageNum to 1 for the shelves paging.
        super.onGoodsLoaded(data, true);
    }

    @Override
    protected void requestNextPage(boolean noMorePages) {
        super.requestNextPage(noMorePages);
        // The superclass skips its own request in this case, so only the shelves page is fetched.
        if (noMorePages) {
            loadStoreShelvesGoods();
        }
    }

    private void loadStoreShelvesGoods() {
        new FruitHomeRepository(getContext())
                .getStoreShelvesGoodsList(mPageNum, mPageSize, new HttpCallback<List<DmFruitGoodBean>>() {
                    @Override
                    public void onSuccess(List<DmFruitGoodBean> data, HttpResultEntity<List<DmFruitGoodBean>> dataHttpResultEntity) {
                        boolean hasNextPage = dataHttpResultEntity.getPage().hasNextPage();
                        boolean isEmpty = appendGoods(data, hasNextPage);
                        autoLoadMoreIfEmpty(hasNextPage, isEmpty);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        goodListAdapter.loadMoreFail();
                    }
                });
    }

}
