/*
 * Goods-specific half of the snapshot lookup. It reads a snapshot as a JSON file named by its id
 * under the cache directory, then tags the bean with that id and remaps it. Ids that
 * BaseSnapshotUtils could not resolve are sent in one POST. The beans that POST returns go
 * straight into the shared result map. Every finished lookup hands that map back through
 * onSnapShotFromNetEnd, so the base class can post what it holds.
 */
package com.melrevan.android.good.api.snapshot;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.ApiRequestBody;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.file.FileUtils;
import com.melrevan.android.framework.mvp.model.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public abstract class BaseGoodsSnapShotUtils extends BaseSnapshotUtils {
    private interface SnapshotService {
        @Headers("head_host_type:svl")
        @POST("/goods/snapshot/getGoodsBySnapshotId")
        Observable<Response<HttpResultEntity<List<SnapShotGoodsInfoBean>>>> getGoodsBySnapshot(@Body ApiRequestBody requestBody);
    }

    @Override
    protected Object readFromDisk(String id) {
        // A null result, for a missing or unreadable file, makes the base class fall through to
        // downloading the id.
        return readSnapshotFile(id);
    }

    @Override
    protected Object buildSnapshot(String id, Object goodBaseBean) {
        // The cast relies on every stored snapshot being a SnapShotGoodsInfoBean, since the base
        // class is used raw here.
        return attachSnapshotId(id, (SnapShotGoodsInfoBean) goodBaseBean);
    }

    /**
     * Both calls mutate the bean and mappingThisValue returns that same instance, so the object
     * kept in the base memory cache is the one modified here.
     */
    protected SnapShotGoodsInfoBean attachSnapshotId(String id, SnapShotGoodsInfoBean goodBaseBean) {
        goodBaseBean.setItemSnapshotId(id);
        return goodBaseBean.mappingThisValue();
    }

    protected SnapShotGoodsInfoBean readSnapshotFile(String id) {
        // The file name is the bare id, in the same directory that the base class passes to the
        // download.
        File file = new File(getCacheDirectory(), id);
        try {
            if (file.exists()) {
                // The bytes are decoded with the platform default charset before JSON parsing.
                String text = new String(FileUtils.readFileContent(file));
                return JsonFactory.I.fromJson(text, SnapShotGoodsInfoBean.class);
            }
        } catch (Exception e) {
            // Any failure, including bad JSON, is only printed and ends up as the null below, so
            // it is treated as not found.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void findSnapShotFromNet(List ids, Map map) {
        // Results are keyed by the id the server returns, not the id that was requested. Each put
        // can complete the map and fire its callback; ids the server leaves out, or a failed
        // lookup, end it with what was found.
        new SnapshotModel(AppContextHolder.INSTANCE.getAppContext()).getGoodsBySnapshot(ids, new HttpCallback<List<SnapShotGoodsInfoBean>>() {
            @Override
            public void onSuccess(List<SnapShotGoodsInfoBean> infoBeans) {
                for (SnapShotGoodsInfoBean info : infoBeans) {
                    // Network beans skip cacheSnapshot, so they are remapped here and are never
                    // added to the memory cache. A key already in the map is replaced without
                    // growing its size.
                    map.put(info.getItemSnapshotId(), info.mappingThisValue());
                }
                // This only posts when the map is still short. If the puts above completed it, put
                // has already posted it.
                onSnapShotFromNetEnd(map);
            }

            @Override
            public void onFail(int responseCode, HttpError error) {
                FLogger.I.debug("GoodsSnapshotUtils", error.getErrorMessage());
                // A failed request still ends the lookup, so the callback receives whatever the
                // cache, disk and download steps found.
                onSnapShotFromNetEnd(map);
            }
        });
    }

    private static class SnapshotModel extends BaseModel<SnapshotService> {
        public SnapshotModel(Context context) {
            super(context);
        }

        /**
         * The ids are the failed list built up by the base class. Empty strings are dropped before
         * sending, and the server reply is keyed by whatever ids it returns.
         */
        public void getGoodsBySnapshot(List<String> ids, HttpCallback<List<SnapShotGoodsInfoBean>> callback) {
            ApiRequestBody.Builder builder = ApiRequestBody.newBuilder();
            List<String> validIds = new ArrayList<>();
            for (String id : ids) {
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                validIds.add(id);
            }
            // The request body has the single field snapshotIdList, holding the non-empty ids.
            builder.put("snapshotIdList", validIds);
            request(getService().getGoodsBySnapshot(builder.build()), callback);
        }
    }

}
