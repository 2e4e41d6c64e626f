/*
 * Builds an Alibaba Cloud OSS client from one set of temporary STS credentials, which callers
 * fetch through getOss to upload.
 */
package com.garsalix.drivertransportjs.thirdparty.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/**
 * An OSS client for one upload, signed with the temporary (STS) credentials the server handed out
 * on sys/assumeRole/writer.
 */
public class OSSConfig {
    private OSS oss;

    public OSSConfig(Context context, String endPoint, String accessKeyId, String accessKeySecret, String securityToken) {
        OSSCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are both 15 seconds (15 * 1000 ms), and a failed request
        // is retried at most twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // The application context is passed, so the client does not hold on to the screen that
        // created it.
        oss = new OSSClient(context.getApplicationContext(), endPoint, provider, conf);
    }

    public OSS getOss() {
        return oss;
    }
}
