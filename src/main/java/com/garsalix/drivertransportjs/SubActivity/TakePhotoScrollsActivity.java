package com.garsalix.drivertransportjs.SubActivity;

/**
 * 代考界面的考试拍照：与TakefacePhotoScrollsActivity相同（拍照、上传app/paper/uploadPaperImg、
 * 以结果1返回url），只是不带人脸比对（没有personphotoUrl，faceRecgMark为0）。
 */
public class TakePhotoScrollsActivity extends TakefacePhotoScrollsActivity {
}
