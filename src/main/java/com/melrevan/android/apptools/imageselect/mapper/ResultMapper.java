package com.melrevan.android.apptools.imageselect.mapper;

import com.luck.picture.lib.entity.LocalMedia;
import com.melrevan.android.framework.api.ImageSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the selector's LocalMedia into the app's BaseLocalMedia.
 */
public final class ResultMapper {

    private ResultMapper() {
    }

    public static List<ImageSelect.BaseLocalMedia> getList(List<LocalMedia> selectList) {
        List<ImageSelect.BaseLocalMedia> list = new ArrayList<>();
        if (selectList == null) {
            return list;
        }
        for (LocalMedia media : selectList) {
            // A cut path counts only when the selector marks the media as cropped.
            list.add(new ImageSelect.BaseLocalMedia(media.getPath(), media.isCut() ? media.getCutPath() : null));
        }
        return list;
    }
}
