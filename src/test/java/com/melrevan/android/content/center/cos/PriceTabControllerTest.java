package com.melrevan.android.content.center.cos;

import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.connection.CosService;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B50: the start fetches COS credentials; uploads then land under the package's day folder. */
@RunWith(RobolectricTestRunner.class)
public class PriceTabControllerTest {

    private static Object upload(List<String> paths) {
        Object[] box = new Object[1];
        PriceTabController.batchUpload(RuntimeEnvironment.getApplication(), CosPackage.FEEDBACK.toString(), paths,
                new UploadCallback<List<CosUploadResult>>() {
                    @Override
                    public void onSuccess(List<CosUploadResult> data) {
                        box[0] = data;
                    }

                    @Override
                    public void onFail() {
                        box[0] = "fail";
                    }
                });
        LocalServer.await(() -> box[0] != null);
        return box[0];
    }

    @Test
    public void startFetchesCredentialsAndFeedbackPicturesAreUploaded() throws IOException {
        AppStart.start(null);
        LocalServer.await(() -> CosService.getTransferManager() != null);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        @SuppressWarnings("unchecked")
        List<CosUploadResult> results = (List<CosUploadResult>) upload(new ArrayList<>(Collections.singletonList(picture.getPath())));
        assertEquals(picture.getPath(), results.get(0).getLocalPath());
        assertTrue(results.get(0).getRemotePath(), results.get(0).getRemotePath().matches("/feedback/\\d{8}/\\w+\\.jpg"));

        assertEquals("fail", upload(new ArrayList<>(Arrays.asList(picture.getPath(), "/no/such/file.jpg"))));
    }
}
