package com.garsalix.drivertransportjs.thirdparty.oss;

import com.garsalix.drivertransportjs.bean.WriterBean;

/**
 * The end of an upload through HelpUtil.uploadFile, with the writer answer (bucket, object name,
 * the object's URL) the upload used; onFail gets null when the writer request itself failed.
 */
public interface OSSUpFileListener {
    void onSuccess(WriterBean writerBean);

    void onFail(String msg, WriterBean writerBean);
}
