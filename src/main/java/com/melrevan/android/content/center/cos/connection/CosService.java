/*
 * Sets up the object-storage transfer client once temporary credentials arrive from the server,
 * and supplies those credentials and bucket names to callers. initCos sends the authorization
 * request asynchronously. On success it hands the payload to the shared static credential provider
 * and builds the transfer manager on top of that provider. When the storage SDK later asks the
 * provider for credentials, the provider reuses the stored payload or refetches it synchronously
 * through the same request builder. Until the first success, getTransferManager returns null and
 * the bucket getters return empty strings.
 */
package com.melrevan.android.content.center.cos.connection;

import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.converter.ResponseConverter;
import com.melrevan.android.okbase.request.PostRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.RtPostRequest;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class CosService {

    /**
     * A single provider is shared by initCos and by every service built from it, so credentials
     * refreshed here are the ones the transfer manager uses.
     */
    private static final TencentCosSessionCredentialProvider credentialProvider = new TencentCosSessionCredentialProvider();
    /**
     * Stays null until an initCos callback succeeds; each later success replaces it with a new
     * manager.
     */
    private static TransferManager transferManager;

    public static void initCos() {
        // Only onSuccess is overridden, so on failure nothing is stored and any earlier transfer
        // manager stays in place.
        final RtPostRequest<HttpResult<CredentialEntity>> postRequest = buildCosAuthRequest();
        postRequest.execute(new ResultCallback<HttpResult<CredentialEntity>, CredentialEntity>() {
            @Override
            public void onSuccess(CredentialEntity payload) {
                // Stored before the service is built, so the provider already holds this payload
                // when the SDK first asks for credentials and needs no second request.
                credentialProvider.setCredentialEntity(payload);

                // 存储桶所在地域简称，例如广州地区是 ap-guangzhou
                final CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(TextUtils.isEmpty(payload.getRegion()) ? "ap-guangzhou" : payload.getRegion())
                        .isHttps(true)
                        .builder();

                // The service does not receive credentials here; it pulls them from the shared
                // provider whenever it needs them.
                final CosXmlService cosXmlService = new CosXmlService(AppContextHolder.INSTANCE.getAppContext(), cosXmlServiceConfig, credentialProvider);
                //initialize TransferConfig
                final TransferConfig transferConfig = new TransferConfig.Builder()
                        //If the file is larger than DivisionForUpload, a multipart upload is simultaneously enabled.
                        .setDivisionForUpload(2 * 1024 * 1024)// Sets the minimum size in Bytes to enable multi-part upload
                        .build();
                //initialize TransferManager
                transferManager = new TransferManager(cosXmlService, transferConfig);
            }
        });
    }

    /**
     * initCos and the provider's synchronous refresh both build their request here, so both send
     * the same path and the same two fixed headers.
     */
    private static RtPostRequest<HttpResult<CredentialEntity>> buildCosAuthRequest() {
        final RtPostRequest<HttpResult<CredentialEntity>> postRequest = new RtPostRequest<>("auth/v1/getCosAuthorization");
        ((PostRequest) postRequest.headers("head_host_type", "svl")).headers("encrypt_name", "plt");
        return postRequest;
    }

    /**
     * Returns null until the first successful initCos callback, so callers must check the result
     * before starting a transfer.
     */
    public static TransferManager getTransferManager() {
        return transferManager;
    }

    /**
     * 获取bucket桶快照
     */
    public static String getCosSnapShotBucket() {
        // Returns an empty string until a credential payload has been stored.
        return credentialProvider.getBucket();
    }

    /**
     * 获取bucket资源
     */
    public static String getCosResourceBucket() {
        // Reads the resource bucket from the same payload, and also returns an empty string until
        // one is stored.
        return credentialProvider.getBucketResource();
    }

    /**
     * 腾讯 存储 自己的获取sts的 accessKey
     */
    private static class TencentCosSessionCredentialProvider extends BasicLifecycleCredentialProvider {

        /**
         * Holds the latest payload, written by initCos or by the refresh below; it is null until
         * one of them succeeds.
         */
        private CredentialEntity credentialEntity;
        /**
         * Holds the credentials last returned to the SDK; their validity decides whether the next
         * call sends a new request.
         */
        private SessionQCloudCredentials sessionCredentials;

        public void setCredentialEntity(CredentialEntity entity) {
            this.credentialEntity = entity;
        }

        /**
         * The base provider calls this when it needs credentials. The refresh runs synchronously,
         * so the calling thread blocks for the whole network round trip.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() {
            // 判断本地缓存的临时密钥是否过期
            if (credentialEntity == null || (sessionCredentials != null && !sessionCredentials.isValid())) { // credentialEntity 为空或者临时密钥过期，则重新获取
                // 从服务器同步获取临时密钥
                final RequestError response = ((PostRequest) buildCosAuthRequest().converter(new ResponseConverter<HttpResult<CredentialEntity>>() {
                })).execute();
                // If the request fails, the previous payload, if any, stays in place and is
                // wrapped below.
                if (response.isSuccessful()) {
                    // 请求成功则更新凭证
                    final HttpResult<CredentialEntity> result = (HttpResult<CredentialEntity>) response.getBody();
                    // Replaces the stored payload, so the bucket getters also return the values
                    // from the new payload.
                    setCredentialEntity(result.getData());
                }
            }
            // Reached only when no payload was ever stored and the refresh did not produce one;
            // returning null gives the SDK no credentials.
            if (credentialEntity == null) {
                return null;
            }
            // 将临时密钥封装为会话凭证
            sessionCredentials = new SessionQCloudCredentials(
                    credentialEntity.getTmpSecretId(),
                    credentialEntity.getTmpSecretKey(),
                    credentialEntity.getSessionToken(),
                    credentialEntity.getStartTime(),
                    credentialEntity.getExpiredTime());
            // Kept so the next call can test isValid first. For example, the first call after
            // initCos finds a payload and no cached credentials, so it wraps the payload without a
            // request.
            return sessionCredentials;
        }

        public String getBucket() {
            return credentialEntity == null ? "" : credentialEntity.getBucket();
        }

        public String getBucketResource() {
            return credentialEntity == null ? "" : credentialEntity.getBucketResource();
        }
    }
}
