// Part of the stand-in for the app's backend server (see standin.StandInServer), written for this
// project: face comparison (app/compareFace). Face recognition is a service no served package does;
// this plain stand-in judges by what it is sent.
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.net.URL;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;
import standin.Uploads;

/**
 * Params imgPath (the uploaded photo), headImg (the user's head photo), faceRecgMark. No head photo:
 * code 1 (the app then asks for one); the photo not uploaded here or empty: code 3, no face found
 * (the app offers a retake); else the faces match: data is imgPath.
 */
public class CompareFace implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        if (!Request.given(req.param("headImg"))) {
            return answer(false, 1, "非常抱歉，您还没有上传个人头像，我们无法对您进行人脸识别。", "");
        }
        byte[] photo = null;
        String img = req.param("imgPath");
        if (Request.given(img)) {
            URL url = new URL(img);
            String path = url.getPath().replaceFirst("^/+", "");
            photo = store.file(Uploads.isOssHost(url.getHost()) ? Uploads.ossKey(path) : path);
        }
        if (photo == null || photo.length == 0) {
            return answer(false, 3, "未检测到人脸，请确保拍照面部完整，五官清晰。", "");
        }
        JSONObject ok = Generic.ok("人脸识别成功");
        ok.put("data", img);
        return ok.toJSONString();
    }

    private static String answer(boolean result, int code, String msg, String data) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", result);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer.toJSONString();
    }
}
