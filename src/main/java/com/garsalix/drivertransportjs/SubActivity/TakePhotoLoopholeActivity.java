package com.garsalix.drivertransportjs.SubActivity;

/**
 * 隐患/整改拍照：与三检拍照同样拍照上传，返回 1 带 url 和 localurl，上传失败返回 2
 */
public class TakePhotoLoopholeActivity extends TakePhotoVehTeeActivity {
}
