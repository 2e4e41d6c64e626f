/*
 * Client-side request builders for the app's HTTP API. Each public method copies its arguments
 * into named string parameters on a fresh RequestParams. It then resolves a relative path such as
 * sys/userAccount/loginForApp through AppInterfaceConfig.getRequestUrl and hands both to a new
 * HttpUtils. Plain queries and updates go through doCall1, while the methods that save course
 * study records also pass a List of UserTcPhoto to doCall2. No method returns data: the caller's
 * HttpListener and requestCode are forwarded unchanged. The class keeps no state between calls and
 * enforces no call order, though a few methods pass the password through MD5.encodeByMd5AndSalt
 * before adding it.
 */
package com.garsalix.drivertransportjs.http;

import android.util.Log;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.MD5;

import java.util.List;

/**
 * Holds no fields. Each method builds its own RequestParams and HttpUtils as locals, so one Login
 * instance can be reused by many screens without the parameters of one call leaking into another.
 */
public class Login {
    /**
     * sys/userAccount/loginForApp 登录
     */
    public void pLogin(String userAccount, String userPwd, HttpListener httpListener, int requestCode) {
        // Two values go out: the account exactly as given, and the password after the
        // transformation on the next line but one. The key strings are literal, so renaming a key
        // here changes what the endpoint receives.
        RequestParams params = new RequestParams();
        params.addParam("userAccount", userAccount);
        // The value stored under userPwd is whatever MD5.encodeByMd5AndSalt returns for the typed
        // text, not the text itself. getsurepassword, getsureModifypassword and the
        // account-creation methods further down call the same helper, so a change of encoding has
        // to be made in all of them together.
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd)); //密码MD5加密
        HttpUtils httpUtils = new HttpUtils();
        // getRequestUrl is given only the relative path; the base address lives in
        // AppInterfaceConfig, so moving to another server is done there rather than in any of
        // these methods. requestCode is handed to doCall1 unchanged; this class never reads it.
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/loginForApp"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/loginByVCode 验证码登陆
     */
    public void pLogincode(String userMobile, String vcode,Integer lastLoginTrml, HttpListener httpListener, int requestCode) {
        // Logs in by mobile number and verification code instead of account and password. getCode,
        // called with rtype 0, is the method in this class that asks for such a code.
        RequestParams params = new RequestParams();
        params.addParam("userMobile", userMobile);
        params.addParam("vcode", vcode);
        //0-PC客户端,1-手机APP,2-微信公众号（无用）,3-微信小程序
        params.addParam("lastLoginTrml",lastLoginTrml+"");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/loginByVCode"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/findCurMonthFinish 本月已学习总课时
     */
    public void getLearnSafeData(String userId, String orgId, HttpListener httpListener, int requestCode){
        // Both identifiers are Strings added as they are. Unlike the Integer parameters elsewhere,
        // a null String here reaches addParam as a null reference instead of being turned into the
        // text "null".
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findCurMonthFinish"), params, httpListener, requestCode);
    }
    /**
     * sys/userOrg/findByUserId 查询重点企业、重点用户、隐患车
     */
    public void getUseData(String userId, Integer mark, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        // mark is converted by prefixing an empty string: 2 is sent as "2", and a null mark as
        // "null". Which records each mark value selects is left to the server; the method checks
        // nothing.
        params.addParam("mark",""+mark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/findByUserId"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/stat 查询累计安全教育累计课时
     */
    public void getChat(String userId, Integer lastMonthNo, HttpListener httpListener, int requestCode){
        // lastMonthNo travels as text, so 6 is sent as "6". Only userId goes with it, whereas the
        // two monthStat calls below also send orgId.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("lastMonthNo",""+lastMonthNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/stat"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/monthStat 统计安全学习和安全培训学时
     */
    public void getChatTime(String userId, String orgId, Integer lastMonthNo, HttpListener httpListener, int requestCode){
        // Sends the same three keys as getChatSubTime; only the path differs,
        // course/useTcHour/monthStat here. A wrong path string would therefore return the other
        // statistic without any error from this class.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("lastMonthNo",""+lastMonthNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/monthStat"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/monthStat 统计安全教育累计课时
     */
    public void getChatSubTime(String userId, String orgId, Integer lastMonthNo, HttpListener httpListener, int requestCode){
        // Identical key set to getChatTime, aimed at course/userCourse/monthStat. If one of the
        // two key names changes, the other method does not follow automatically.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("lastMonthNo",""+lastMonthNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/monthStat"), params, httpListener, requestCode);
    }
    /**
     * sys/notice/queryForT 增加通知公告（安全学习-公告）
     */
    public void getNotice(Integer mark, String orgId, String userId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // Seven values go out, five of them Integers converted to text, so any of mark, firstIndex
        // or pageSize left null is sent as "null".
        RequestParams params = new RequestParams();
        // The "all" case in this comment is a null mark, and it reaches the server as the text
        // "null", not as a missing parameter.
        params.addParam("mark",""+mark); //null:全部；0：未阅读；1：已读
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);
        // beginTime and endTime are forwarded untouched: no parsing, trimming or validation
        // happens here. The caller must already have them in the yyyy-MM-dd form noted beside
        // them.
        params.addParam("beginTime",beginTime); //yyyy-MM-dd
        params.addParam("endTime",endTime); // 结束日期大于等于当前日期
        // firstIndex is the position of the first row wanted. With pageSize 20, successive pages
        // move firstIndex forward by 20 each time.
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/notice/queryForT"), params, httpListener, requestCode);
    }
    /**
     * sys/noticeOrg/modMark 阅读公告
     */
    public void getNoticeCompany(Integer sn, String userId, HttpListener httpListener, int requestCode){
        // The method name mentions a company, but the request goes to sys/noticeOrg/modMark. sn
        // picks the notice entry and becomes text, so sn 57 is sent as "57" together with the
        // reader's userId.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("userId",userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/noticeOrg/modMark"), params, httpListener, requestCode);
    }
    /**
     * course/orgCourse 分页查询企业培训计划（课程超市-专项培训）
     */
    public void getPreJobTrainingandcoursesupermaket(String userId, String orgId, String name, Integer sn, Integer readInterval, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // name is a String and goes through as given. sn, readInterval, firstIndex and pageSize
        // are Integers turned into text, so leaving readInterval null sends "null" under that key.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("name",name);
        params.addParam("sn",""+sn);
        params.addParam("readInterval",""+readInterval);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgCourse"), params, httpListener, requestCode);
    }
    /**
     * course/adTrainingCourse/findByCondForT 查询本单位计划（课程超市-通用课程）
     */
    public void getcomanycoursesupermaket(Integer queryWay, String adId, Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // queryWay switches between the two list kinds named in the comment below. It is sent as
        // text, for example 2 becomes "2", while adId stays a String and is not converted.
        RequestParams params = new RequestParams();
        params.addParam("queryWay",""+queryWay); //1-通用、专项课程分页查询，2-事故课程分页查询
        params.addParam("adId",adId);
        params.addParam("sn",""+sn); //用户sn
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingCourse/findByCondForT"), params, httpListener, requestCode);
    }
    /**
     * course/orgTPlan 查询企业培训计划（专项学习）
     */
    public void getSpecifiedLearning(String orgId, String userId, Integer readInterval, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // The signature takes orgId before userId, the reverse of many neighbours. A caller that
        // swaps the two String arguments still compiles and sends each id under the other's key.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        // mark and readInterval both list null as "all" in their comments, and in both cases the
        // server receives the text "null".
        params.addParam("mark",""+mark);//null-全部,1-上期，2-本期
        params.addParam("readInterval",""+readInterval);//null-全部,0-班前5分钟,1-班中间,2-班后5分钟
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgTPlan"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/recordList 个人查看学习记录走马灯接口（专项学习）
     */
    public void getSpecifiedLearningTwo(String orgId, String userId, Integer rtype, Integer pjtMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // Uses the same orgId-then-userId argument order as getSpecifiedLearning. rtype and
        // pjtMark are separate filters whose null cases also go out as "null".
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("rtype",""+rtype);//null-全部记录,1-专项课程,2-课时记录,3-开车点记录,4-事故课程
        params.addParam("pjtMark",""+pjtMark);//null-无,0-事故课程,1-事故课时
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/recordList"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/courseList 个人查看专项课程明细列表（专项学习）
     */
    public void getSpecifiedLearningcourser(String userId, Integer sn, String rtype, HttpListener httpListener, int requestCode){
        // rtype is a String here, not an Integer, so a null rtype reaches addParam as a null
        // reference. A null sn, by contrast, becomes the text "null".
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("sn",""+sn);
        params.addParam("rtype",rtype); //课程类型(id_type)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/courseList"), params, httpListener, requestCode);
    }
    /**
     * course/orgPjtPlanSeq/courseList 事故课程学习记录课程列表查询接口
     */
    public void getprejobLearningcourser(String userId, Integer sn, HttpListener httpListener, int requestCode){
        // Only two values are sent. Per the note beside it, sn here carries a value the code calls
        // uptsSn, a different meaning from sn in the neighbouring methods.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);  //userId
        params.addParam("sn",""+sn); //uptsSn
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgPjtPlanSeq/courseList"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/list 个人学习记录查询(记录主档列表查询)
     */
    public void getrRecordLearning(String userId, String orgId, HttpListener httpListener, int requestCode){
        // Master list of study records for a user within an organisation. No paging keys are sent,
        // so how many rows come back is left to the server.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/list"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/checkPlan 查询安全学习是否安排了培训课程
     */
    public void getlearncoursesupermaketCheck(String userId, String orgId, String setYm, HttpListener httpListener, int requestCode){
        // setYm is a String sent verbatim; the method does not build or format it, so the caller
        // must supply the year-month text the endpoint expects.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("setYm",setYm);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/checkPlan"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/checkAdPlan 查询安全学习是否安排计划
     */
    public void getlearncoursesupermaketBusinessCheck(String userId, String orgId, Integer mark, HttpListener httpListener, int requestCode){
        // Checks whether a plan exists for the user in the organisation, with mark choosing which
        // kind.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        // A non-null mark asks about business training and null about business records. The null
        // case is transmitted as the text "null".
        params.addParam("mark",""+mark); //mark-业务培训；null-业务档案
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/checkAdPlan"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/findUnCh 查询安全学习-未完成的课时
     */
    public void getcoursesupermaketCheckDate(String userId, String orgId, HttpListener httpListener, int requestCode){
        // The method name mentions a date, but only userId and orgId are sent to
        // course/useTcHour/findUnCh; there is no date argument.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findUnCh"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/check180313 查询事故课程次数及时间是否符合要求
     */
    public void getPreJobTrainingandcoursesupermaketCheck(String userId, String orgId, Integer tcSn, Integer readInterval, HttpListener httpListener, int requestCode){
        // tcSn and readInterval are both Integers. With tcSn 12 and readInterval 0 the request
        // carries "12" and "0"; zero is sent as a real value, not treated as empty.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",""+tcSn); //课程id
        params.addParam("readInterval",""+readInterval); // 课次-索引
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/check180313"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/preState 判断事故课程培训是否完成
     */
    public void getPreJobTrainingandComple(String userId, String orgId, HttpListener httpListener, int requestCode){
        // Only userId and orgId are sent; whether accident-course training is complete is decided
        // entirely by the server and reported through the listener.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/preState"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/checkUnfinishUtch 判断专项计划课时是否学习完成？
     */
    public void SpecifiedLearningComple(String userId, String orgId, Integer sn, HttpListener httpListener, int requestCode){
        // sn carries the value the note beside it calls UTPSN. It is converted to text, so 305 is
        // sent as "305".
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("sn",""+sn); //UTPSN
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/checkUnfinishUtch"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/checkCourse 判断专项计划课程是否学习完成？
     */
    public void SpecifiedLearningcourseComple(String userId, String orgId, String setYm, HttpListener httpListener, int requestCode){
        // Sends the same userId, orgId and setYm trio as getlearncoursesupermaketCheck, but to
        // course/userCourse/checkCourse. Callers that reuse one listener should give the two
        // different request codes.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("setYm",setYm);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/checkCourse"),  params, httpListener, requestCode);
    }
    /**
     * course/userCourse/save 保存课程表和学习记录（专项学习）
     */
    public void getSureCosrseAndLearn(Integer utcSn,String userId, String orgId, Integer tcSn,Integer otcSn,Integer utchSn,Integer readLength,Integer mark,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // Every Integer key below is converted by an empty-string prefix. A caller with no utcSn
        // who passes null therefore sends "null" under utcSn rather than omitting it.
        RequestParams params = new RequestParams();
        params.addParam("utcSn",""+utcSn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",""+tcSn); //课程Id
        params.addParam("otcSn",""+otcSn); //企业课程sn
        params.addParam("utchSn",""+utchSn); //专项学习表sn
        params.addParam("readLength",""+readLength); //课程长度时间
        // mark chooses between the two course kinds in the comment. As text, 1 arrives as "1" and
        // null as "null".
        params.addParam("mark",""+mark); //null为专项，1为事故课程

        HttpUtils httpUtils = new HttpUtils();
        // doCall2 is used instead of doCall1 because the UserTcPhotoList must travel with the
        // parameters. The list is passed exactly as received; what happens with an empty or null
        // list is up to HttpUtils.
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/save"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/saveForAUser 保存课程表和学习记录（业务培训）
     */
    public void getSureCosrseAndBusinessLearn(String userId, String orgId, Integer tcSn, Integer atpSn, String atcSn, Integer readInterval,Integer minPer,List<UserTcPhoto> userTcPhotoList, HttpListener httpListener, int requestCode){
        // atcSn is a String while tcSn and atpSn are Integers, so only atcSn can reach addParam as
        // a null reference. The Integers become "null" text when null.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",""+tcSn); //课程id
        params.addParam("atpSn",""+atpSn); //业务培训计划sn
        params.addParam("atcSn",atcSn); // 适用课程sn
        params.addParam("readInterval",""+readInterval); //课次
        // minPer is sent as text; 5 minutes becomes "5". Nothing here checks it against
        // readInterval or the course length.
        params.addParam("minPer",""+minPer); //分钟

        HttpUtils httpUtils = new HttpUtils();
        // Photos go along through doCall2, as in the other save methods. The list parameter
        // differs in spelling only; it is handled the same way.
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveForAUser"), params, userTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/save 补学保存课程表和学习记录（专项学习）
     */
    public void getSureCosrseAndLearn1(Integer utcSn,String userId, String orgId, Integer tcSn,Integer utchSn,Integer otcSn,Integer readLength,Integer mark,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // Same path, course/userCourse/save, and the same eight keys as getSureCosrseAndLearn.
        // However, the signature lists utchSn before otcSn where that method lists otcSn first, so
        // positional calls copied between the two swap those keys without a compile error.
        RequestParams params = new RequestParams();
        params.addParam("utcSn",""+utcSn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",""+tcSn); //课程sn
        params.addParam("otcSn",""+otcSn); //企业课程sn
        params.addParam("utchSn",""+utchSn); //用户课程sn
        params.addParam("readLength",""+readLength); //课程时长
        params.addParam("mark",""+mark); //null表示专项课程

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/save"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/saveRe 补学保存课程表和学习记录（事故课程）
     */
    public void getSureReCosrseAndLearn1(String userId,Integer utchSn,Integer sn,Integer readLength,Integer minPer,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // Posts to course/userCourse/saveRe with five values plus the photo list. sn here is the
        // pjtPlan key noted below, and readLength 30 with minPer 5 go out as "30" and "5".
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("utchSn",""+utchSn); //用户课程sn
        params.addParam("sn",""+sn); //pjtPlan-sn
        params.addParam("readLength",""+readLength); //课程时间
        params.addParam("minPer",""+minPer); //分钟

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveRe"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/saveReGov 补学保存（业务档案）
     */
    public void getSureBusiessReCosrseAndLearn1(String userId,Integer sn,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // The smallest save call: just userId and sn, plus the photos. doCall2 still carries the
        // list, so the request shape matches the other save methods.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("sn",""+sn); //用户课程sn

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveReGov"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/savePreJob 提交企业课表（课程超市-事故课程）
     */
    public void getSureJobcourse(Integer utchSn,Integer utcSn,String userId, String orgId, Integer tcSn,Integer otcSn,Integer readLength,Integer mark,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // utchSn and utcSn are added first, and each becomes "null" text if absent. Apart from the
        // path and the extra utcSn, the keys match getSureAccidentTraining.
        RequestParams params = new RequestParams();
        params.addParam("utchSn",""+utchSn);
        params.addParam("utcSn",""+utcSn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",""+tcSn); //课程sn
        params.addParam("otcSn",""+otcSn); //企业课程sn
        params.addParam("readLength",""+readLength); //课程长度（分钟）
        params.addParam("mark",""+mark); // null 代表通用课程-1代表事故课程

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/savePreJob"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/saveRePJob 补提交企业课表（事故课程）
     */
    public void getSureReJobcourse(String userId,Integer utchSn,Integer sn,Integer readLength,Integer minPer,List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // Mirrors getSureReCosrseAndLearn1 key for key (userId, utchSn, sn, readLength, minPer)
        // but posts to course/userCourse/saveRePJob. Its sn note points at pjtPlanSeq rather than
        // pjtPlan.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("utchSn",""+utchSn); //用户课程sn
        params.addParam("sn",""+sn); //pjtPlanSeq-sn
        params.addParam("readLength",""+readLength); // 课程长度
        params.addParam("minPer",""+minPer); //分钟

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveRePJob"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/findByUtchSnOtpSn 查询专项课程
     */
    public void getuserCourseSpecifiedLearning(String userId,Integer utchSn,Integer otpSn, HttpListener httpListener, int requestCode){
        // A lookup by two keys, so it uses doCall1 with no photo list. Both Integers are converted
        // to text before sending.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("utchSn",""+utchSn); //UTCH_SN专项课程次日表ID
        params.addParam("otpSn",""+otpSn); //OTP_SN企业培训计划ID

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/findByUtchSnOtpSn"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/addForCustom 开始学习（自定义培训）
     */
    public void getSureCosrseaddForCustom(Integer utchSn,String userId,Integer tcSn,Integer otcSn,Integer readLength,Integer mark, List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode){
        // No orgId is sent here, unlike getSureCosrseAndLearn. utchSn, tcSn, otcSn, readLength and
        // mark travel as text, and the photo list goes through doCall2.
        RequestParams params = new RequestParams();
        params.addParam("utchSn",""+utchSn); //用户课程表sn
        params.addParam("userId",userId);
        params.addParam("tcSn",""+tcSn); //课程sn
        params.addParam("otcSn",""+otcSn); //企业课程sn
        params.addParam("readLength",""+readLength); //课程长度
        params.addParam("mark",""+mark); //1表示事故课程，0表示业务课程

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/addForCustom"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userPaper/list 获取待考有卷/无卷
     */
    public void getDaikaoAndHave(String userId, String orgId, Integer topMark, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // topMark and mark are independent switches. topMark 0 with mark 1, for example, asks for
        // pending exams without a paper.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("topMark",""+topMark); //考试大类（0-待考，1-已考）
        params.addParam("mark",""+mark); //考试类型（0-有卷，1-无卷）
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/list"), params, httpListener, requestCode);
    }
    /**
     * course/userQpQuestion/list 待考无卷点击获取试题
     */
    public void getDaikao(Integer sn,Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // Fetches the questions of one paper identified by sn, a page at a time. getHavecourse
        // below sends the identical three keys to the doneList path instead.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userQpQuestion/list"), params, httpListener, requestCode);
    }
    /**
     * course/userQpQuestion/doneList 已考无卷点击获取试题
     */
    public void getHavecourse(Integer sn,Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // Same keys as getDaikao; only the path differs, pointing at papers already taken.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userQpQuestion/doneList"), params, httpListener, requestCode);
    }
    /**
     * course/userQpQuestion/update 待考选择试题并提交
     */
    public void getDaikaoQuetion(Integer sn,String userOption, HttpListener httpListener, int requestCode){
        // Submits a single answer: sn names one question of the user's paper and userOption
        // carries the chosen answer as plain text. Answering ten questions therefore takes ten
        // calls.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn); //用户考卷试题
        params.addParam("userOption",userOption); // 用户答案

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userQpQuestion/update"), params, httpListener, requestCode);
    }
    /**
     * course/userPaper/appleMu 获取补考考卷
     */
    public void getBukao(Integer oldSn, HttpListener httpListener, int requestCode){
        // Only the old paper's number is sent, as text. The make-up paper is looked up by the
        // server and reported through the listener.
        RequestParams params = new RequestParams();
        params.addParam("oldSn",""+oldSn); //原始用户考卷试题编号
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/appleMu"), params, httpListener, requestCode);
    }
    /**
     * sys/mobileModule/queryFromT 获取模块
     */
    public void getAppModule(String adId,Integer topMark,Integer mark, HttpListener httpListener, int requestCode){
        // topMark and mark both convert from Integer. Asking for enabled one-click modules sends
        // topMark "1" and mark "1", and a null topMark sends "null".
        RequestParams params = new RequestParams();
        params.addParam("adId",adId);
        params.addParam("topMark",""+topMark); //1:一键服务；null:其他
        params.addParam("mark",""+mark); //是否可用(0停用1启用)

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/mobileModule/queryFromT"), params, httpListener, requestCode);
    }
    /**
     * sys/vcode/send 登录获取验证码、忘记密码
     */
    public void getCode(String mobile,Integer rtype, HttpListener httpListener, int requestCode){
        // rtype 0 asks for a login code, the kind pLogincode later submits, and 1 asks for a
        // phone-verification code. The mobile number is forwarded as given.
        RequestParams params = new RequestParams();
        params.addParam("mobile",mobile);
        params.addParam("rtype",""+rtype); //验证码类型  0登录,1验证手机号
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vcode/send"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updatePwd 忘记密码、确认修改密码
     */
    public void getsurepassword(String userPwd, String mobile, Integer rtype, String vcode, HttpListener httpListener, int requestCode){
        // Resets or sets a password through the mobile number and verification code, with no
        // userId.
        RequestParams params = new RequestParams();
        // The new password is passed through MD5.encodeByMd5AndSalt, the same helper pLogin
        // applies to the typed password, before it is added.
        params.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("mobile",mobile);
        // Here rtype 0 means phone registration and 1 means forgotten password, a different scheme
        // from rtype in getCode.
        params.addParam("rtype",""+rtype); //0-手机注册，1-忘记密码修改密码
        params.addParam("vcode",vcode); //验证码
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updatePwd"), params, httpListener, requestCode);
    }
    /**
     * course/userPaper/stat 每月统计
     */
    public void getMonthlyStatisticsOfTestData(String userId,String orgId, HttpListener httpListener, int requestCode){
        // Monthly exam statistics for one user in one organisation. No month argument is sent, so
        // the period is chosen by the server.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/stat"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/userInfo 查看个人信息
     */
    public void getUser(String userId,HttpListener httpListener, int requestCode) {
        // Profile lookup by userId alone. The returned data reaches the caller only through
        // httpListener.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/userInfo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/modUserFromTerm 完善信息
     */
    public void getImputUser(String userId,String idcNo,String userName,String dlNo,String sex,String birthday,String photoUrl,HttpListener httpListener, int requestCode) {
        // Sends all seven profile fields in one request. None of these Strings is converted, so a
        // field left null reaches addParam as null. The single-field update methods below cover
        // the same data one field at a time.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("idcNo",idcNo);
        params.addParam("userName",userName);
        params.addParam("dlNo",dlNo);
        params.addParam("sex",sex);
        params.addParam("birthday",birthday);
        params.addParam("photoUrl",photoUrl);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/modUserFromTerm"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateIdcNo 完善资料的身份证号码
     */
    public void getImputUserID(String userId,String idcNo,HttpListener httpListener, int requestCode) {
        // Updates only the identity-card number, through sys/userAccount/updateIdcNo. getImputUser
        // sends idcNo together with six other fields.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("idcNo",idcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateIdcNo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateDlNo 完善资料的驾驶证号码
     */
    public void getImputUserIDNO(String userId,String dlNo,HttpListener httpListener, int requestCode) {
        // Updates only dlNo, through its own path sys/userAccount/updateDlNo.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("dlNo",dlNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateDlNo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateBcNo 完善资料的准驾证号码
     */
    public void getImputUserBcNo(String userId,String bcNo,HttpListener httpListener, int requestCode) {
        // bcNo is sent by no other method in this class; this is the only way it is updated from
        // here.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("bcNo",bcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateBcNo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateBirthday 完善资料的出生日期
     */
    public void getImputUserBirth(String userId,String birthdayStr,HttpListener httpListener, int requestCode) {
        // The key is birthdayStr here, while getImputUser sends the same kind of value under
        // birthday. The two endpoints read different names.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("birthdayStr",birthdayStr);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateBirthday"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateSex 完善资料的性别
     */
    public void getImputUserSex(String userId,String sex,HttpListener httpListener, int requestCode) {
        // sex is a String forwarded unchanged; the method neither checks nor maps its value.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("sex",sex);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateSex"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateUser2 完善资料
     */
    public void getupdateUser(String userId,String idcNo, String qcNo, String sex,String education,String tmoName, HttpListener httpListener, int requestCode){
        // Updates six fields at once through updateUser2. qcNo, education and tmoName are sent by
        // no other method in this class.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId); //用户sn
        params.addParam("idcNo",idcNo); //用户身份证号
        params.addParam("qcNo",qcNo); //用户资格证号
        params.addParam("sex",sex); //用户性别
        params.addParam("education",education); //用户学历
        params.addParam("tmoName",tmoName); //卷别/岗位

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateUser2"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updatePwd 确认修改密码
     */
    public void getsureModifypassword(String userId,String userPwd,Integer rtype, HttpListener httpListener, int requestCode){
        // Reuses sys/userAccount/updatePwd like getsurepassword, but sends userId instead of
        // mobile and vcode. The two calls differ only in which keys they include.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId); //用户sn
        // Encoded with the same helper as in pLogin and getsurepassword, so all three send
        // passwords in the same form.
        params.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("rtype",""+rtype); //0-手机注册，1-忘记密码修改密码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updatePwd"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehThreeExam/query 三不车辆考试项次
     */
    public void getThreeVehiclesCourse(String userId,String orgId,String beginTime,String endTime,Integer firstIndex,Integer pageSize, HttpListener httpListener, int requestCode){
        // A paged, date-bounded query. beginTime and endTime are forwarded without any parsing,
        // and firstIndex and pageSize become text as in the other paged calls.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId); //用户sn
        params.addParam("orgId",orgId); //机构sn
        params.addParam("beginTime",beginTime); //开始时间
        params.addParam("endTime",endTime);//结束时间
        params.addParam("firstIndex",""+firstIndex); //第一条的索引
        params.addParam("pageSize",""+pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehThreeExam/query"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehThreeExam/add 新增三不车辆考试项次
     */
    public void getMoreThreeVehiclesCourse(String userId,String orgId,String vId, Integer ftId, HttpListener httpListener, int requestCode){
        // vId is a String while ftId is an Integer. The comment lists 2 and 4, but the method
        // sends any Integer it is given unchecked.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId); //用户sn
        params.addParam("orgId",orgId); //机构sn
        params.addParam("vId",vId);// 车辆sn
        params.addParam("ftId",""+ftId); // 2-三不查验，4-三不检查

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehThreeExam/add"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehThreeExam/del 删除三不车辆考试项次
     */
    public void getdeletThreeVehiclesCourse(Integer sn, HttpListener httpListener, int requestCode){
        // Deletion by sn alone. The note calls it a user sn, but it is the only key this delete
        // path receives.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn); //用户sn

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehThreeExam/del"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoopholeExam/del 删除三不车辆考试面板
     */
    public void getdeletSectionCourse(Integer sn, HttpListener httpListener, int requestCode){
        // Same single-sn shape as the method above, aimed at sys/userLoopholeExam/del instead of
        // the vehicle-exam path.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn); //用户sn

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/del"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeExam/query 获取检查考试面板
     */
    public void getDailyThreeVehiclesCourse(Integer uvteSn, Integer eTimeMark, HttpListener httpListener, int requestCode){
        // eTimeMark picks one of the three exam times in the comment. 2, for example, is sent as
        // "2" together with uvteSn.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn",""+uvteSn); //uvte_sn
        params.addParam("eTimeMark",""+eTimeMark); //考试时间分类（0-早考，1-中考，2-座考）

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/query"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeeItem/modify 获取考试面板具体项次
     */
    public void getUserVehTeExam(Integer sn, Integer passMark, HttpListener httpListener, int requestCode){
        // Despite the get prefix, this sends a value to the modify path: passMark 1 or 0 goes with
        // item sn.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn); //检查考试项次表vte_SN
        params.addParam("passMark",""+passMark); //是否符合标准（1-是，0-否）

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeeItem/modify"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeeItem/modInputDesc 保存考试内容
     */
    public void getUserVehTeExamDesc(Integer sn, String inputDesc, HttpListener httpListener, int requestCode){
        // Sends free text for the same item key that getUserVehTeExam uses. inputDesc goes out as
        // typed, with no length check here.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);//检查考试项次表vte_SN
        params.addParam("inputDesc",inputDesc);//考试内容

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeeItem/modInputDesc"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeExam/modify 面板的五张图片
     */
    public void getUserVehTeExamSure(Integer uvteSn, Integer eTimeMark, String examAddress, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String signPicUrl, String examerSignPicUrl, HttpListener httpListener, int requestCode){
        // Ten values in one call. The five photo slots and two signature URLs are plain Strings,
        // so an unused slot passed as null goes to addParam as null. uvteSn and eTimeMark pick the
        // panel, the same pair used by the three narrower modify calls below.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn",""+uvteSn);//UVTE_SN
        params.addParam("eTimeMark",""+eTimeMark);//考试时间分类（0-早考，1-中考，2-座考）
        params.addParam("examAddress",examAddress);//考试地点
        params.addParam("photoUrl1",photoUrl1);//图片地址1
        params.addParam("photoUrl2",photoUrl2);//图片地址2
        params.addParam("photoUrl3",photoUrl3);//图片地址3
        params.addParam("photoUrl4",photoUrl4);//图片地址4
        params.addParam("photoUrl5",photoUrl5);//图片地址5
        params.addParam("signPicUrl",signPicUrl);//registSign 签名图片地址
        params.addParam("examerSignPicUrl",examerSignPicUrl);//examerSign 签名图片地址

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modify"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeExam/modComments 检查考试图片（回车后）
     */
    public void getUserVehTeExamMiddleSure(Integer uvteSn, Integer eTimeMark, String comments, HttpListener httpListener, int requestCode){
        // Updates only the comments text of the panel chosen by uvteSn and eTimeMark.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn",""+uvteSn); //UVTE_SN
        params.addParam("eTimeMark",""+eTimeMark); //考试时间分类（0-早考，1-中考，2-座考）
        params.addParam("comments",comments); //问题与意见

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modComments"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeExam/modSignPUrl 返回界面签名
     */
    public void getUserVehTeExamAfterSure(Integer uvteSn, Integer eTimeMark, String signPicUrl, HttpListener httpListener, int requestCode){
        // Sets only the filler's signature URL; the inspector's signature has its own method
        // below.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn",""+uvteSn); //UVTE_SN
        params.addParam("eTimeMark",""+eTimeMark); //考试时间分类（0-早考，1-中考，2-座考）
        params.addParam("signPicUrl",signPicUrl); //填报人的签名图片

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modSignPUrl"), params, httpListener, requestCode);
    }
    /**
     * sys/userVehTeExam/modExamerSignPUrl 检查人签名
     */
    public void getUserVehTeExambeforeSure(Integer uvteSn, Integer eTimeMark, String examerSignPicUrl, HttpListener httpListener, int requestCode){
        // Sets only the inspector's signature URL for the uvteSn and eTimeMark pair.
        // getUserVehTeExamSure can send both signatures in one request.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn",""+uvteSn); //UVTE_SN
        params.addParam("eTimeMark",""+eTimeMark); //考试时间分类（0-早考，1-中考，2-座考）
        params.addParam("examerSignPicUrl",examerSignPicUrl); //检查人的签名图片

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modExamerSignPUrl"), params, httpListener, requestCode);
    }
    /**
     * sys/userLExamDRec/delBySn 删除行车日志
     */
    public void getdeletlogbookCourse(Integer sn,  HttpListener httpListener, int requestCode){
        // Deletes a driving-log entry by sn through sys/userLExamDRec/delBySn. Such entries are
        // created by getUserlogadd and edited by getUserlogmodBySn.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamDRec/delBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoophole/findByLoopholeTypeRelSn 点击排查列表写隐患或者整改
     */
    public void getUserfindByLoophole(Integer loopholeType, Integer relSn, HttpListener httpListener, int requestCode){
        // relSn points at either a vehicle inspection item or a hazard point, and loopholeType
        // tells which kind of hazard. getUserAddLoophole sends the same pair when creating one.
        RequestParams params = new RequestParams();
        params.addParam("loopholeType",""+loopholeType); //隐患类型（0-普通隐患；1-ENG隐患）
        params.addParam("relSn",""+relSn); //三不车辆查验项次sn或者事故隐患点sn

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoophole/findByLoopholeTypeRelSn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoophole/addLoophole 点击排查列表写隐患或者整改确认
     */
    public void getUserAddLoophole(String loopholeLevel, String  orgId, String userId, String plateNo, Integer loopholeType, Integer relSn, String  examItemType,
                                   String examItem, String loopholeDesc,String lPhotoUrl1, String lPhotoUrl2, String lPhotoUrl3, String expirationDate, String rUserId, HttpListener httpListener, int requestCode){
        // loopholeLevel is a String code per its comment, while loopholeType is an Integer
        // converted to text. Both describe the hazard, but they travel in different forms.
        RequestParams params = new RequestParams();
        params.addParam("loopholeLevel",loopholeLevel); //隐患整改复查级别(0-司机,1-车队,2-企业)
        params.addParam("orgId",orgId); //企业sn
        params.addParam("userId",userId); //用户sn
        // plateNo and examItem apply only to the vehicle-exam case, per their comments. For the
        // other case the caller passes null, which addParam receives as null.
        params.addParam("plateNo",plateNo); //车牌号(1-三不车辆考试类型,null-事故隐患)
        params.addParam("loopholeType",""+loopholeType); //隐患类型（0-普通隐患；1-ENG隐患）
        params.addParam("relSn",""+relSn); //三不车辆查验项次sn或者事故隐患点sn
        params.addParam("examItemType",examItemType); //考试分类id
        params.addParam("examItem",examItem); //考试面板内容(1-三不车辆考试类型,null-事故隐患)
        params.addParam("loopholeDesc",loopholeDesc); //隐患问题内容
        params.addParam("lPhotoUrl1",lPhotoUrl1); //隐患问题图片1
        params.addParam("lPhotoUrl2",lPhotoUrl2); //隐患问题图片2
        params.addParam("lPhotoUrl3",lPhotoUrl3); //隐患问题图片3
        // expirationDate and rUserId set the deadline and the reviewer. Neither is checked here,
        // so a past date goes out unchanged.
        params.addParam("expirationDate",expirationDate); //整改截止日期
        params.addParam("rUserId",rUserId); //复查人

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoophole/addLoophole"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoophole/modLoopholeBySn 点击写隐患或者整改确认修改
     */
    public void getUserModLoophole(String loopholeLevel, Integer sn, String loopholeDesc,String lPhotoUrl1, String lPhotoUrl2, String lPhotoUrl3, Integer loopholeType, String expirationDate, String rUserId, HttpListener httpListener, int requestCode){
        // Edits an existing hazard by sn with the same descriptive fields as getUserAddLoophole.
        // orgId, userId, plateNo, relSn, examItemType and examItem are not resent on this path.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("loopholeLevel",loopholeLevel); //隐患整改复查级别(0-司机,1-车队,2-企业)
        params.addParam("loopholeDesc",loopholeDesc); //隐患问题内容
        params.addParam("lPhotoUrl1",lPhotoUrl1); //隐患问题图片1
        params.addParam("lPhotoUrl2",lPhotoUrl2); //隐患问题图片2
        params.addParam("lPhotoUrl3",lPhotoUrl3); //隐患问题图片3
        params.addParam("loopholeType",""+loopholeType); //隐患类型（0-普通隐患；1-ENG隐患）
        params.addParam("expirationDate",expirationDate); //整改截止日期
        params.addParam("rUserId",rUserId); //复查人

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoophole/modLoopholeBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoopholeReform/modReformBySn 点击写隐患或者整改确认修改
     */
    public void getUsermodReformBySn(Integer sn, String reformCost, String reformDesc,String rPhotoUrl1, String rPhotoUrl2, String rPhotoUrl3, String signPicUrl, Integer reformMark, HttpListener httpListener, int requestCode){
        // reformCost is a String, so an amount such as 150.50 is sent exactly as typed.
        // reformMark, like sn, is an Integer and goes through the usual text conversion.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("reformCost",reformCost); //整改费用
        params.addParam("reformDesc",reformDesc); //隐患问题描述
        params.addParam("rPhotoUrl1",rPhotoUrl1); //隐患问题图片1
        params.addParam("rPhotoUrl2",rPhotoUrl2); //隐患问题图片2
        params.addParam("rPhotoUrl3",rPhotoUrl3); //隐患问题图片3
        params.addParam("signPicUrl",signPicUrl); //签名图片
        params.addParam("reformMark",""+reformMark);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeReform/modReformBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoopholeExam/findByCondForAppNew 查询三不查验和三不检查司机
     */
    public void getSectionCourse(String userId, String beeUserId, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, Integer examType, HttpListener httpListener, int requestCode) {
        // Two user ids go out: userId is the signed-in person and beeUserId the driver being
        // examined.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);       //登录人ID
        params.addParam("beeUserId", beeUserId);  //司机id
        params.addParam("orgId", orgId);  //登录人企业id
        params.addParam("beginTime", beginTime); //开始时间
        params.addParam("endTime", endTime); //最后时间
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        // A null examType, which the comment lists as both kinds, is sent as the text "null".
        params.addParam("examType", "" + examType);  //0-查验、1-检查，null-三不查验、三不检查都查
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/findByCondForAppNew"), params, httpListener, requestCode);

    }
    /**
     * sys/loopholeExamForm/findForT 三不查验表单
     */
    public void getSectionFormCourse(String orgId, Integer examType, HttpListener httpListener, int requestCode) {
        // Fetches the form definitions for an organisation. examType follows the same 0, 1 or null
        // scheme as in getSectionCourse.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);  //登录人企业id
        params.addParam("examType", "" + examType);  //0-查验、1-检查，null-三不查验、三不检查都查

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/loopholeExamForm/findForT"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoopholeExam/addNew 添加三不车辆查验或检查面板
     */
    public void getMoreThreeSecionCourse(String userId, String orgId, Integer lefSn, String formName, HttpListener httpListener, int requestCode) {
        // lefSn is the Integer key of the chosen form and formName its name; both are sent, so the
        // two must describe the same form.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);       //登录人ID
        params.addParam("orgId", orgId);   //企业sn
        params.addParam("lefSn", "" + lefSn);  //查验表的的名称id
        params.addParam("formName", formName);  //查验表的的名称

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addNew"), params, httpListener, requestCode);

    }
    /**
     * sys/userLoopholeExam/addForDrivier2 三不查验和三不检查
     */
    public void getMorehiddenSecionCourse(String userId, String orgId, Integer examType, HttpListener httpListener, int requestCode) {
        // Creates an exam record with only userId, orgId and examType. The comment lists just 0
        // and 1 for examType here, with no null case.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);       //登录人ID
        params.addParam("orgId", orgId);  //企业sn
        params.addParam("examType", "" + examType);  //0-查验和1-检查

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addForDrivier2"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/findAboutExam 检索添加考试人员
     */
    public void getSearchUser(String orgId,  String name, String mark, String topMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // mark and topMark are Strings here, unlike most of the class, so they are forwarded as
        // given and a null stays null rather than becoming "null".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                           //企业sn
        params.addParam("name", name);                           //查询条件
        params.addParam("mark", mark);
        params.addParam("topMark", topMark);
        params.addParam("firstIndex", "" + firstIndex);  //第一页
        params.addParam("pageSize", "" + pageSize);      //每页的条数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/findAboutExam"), params, httpListener, requestCode);
    }
    /**
     * sys/userLExamUser/add 添加考试人员
     */
    public void getSearchUserAdd(Integer uleSn, String userId, String deptName, HttpListener httpListener, int requestCode) {
        // Adds one person to exam uleSn. deptName is free text sent as given, and uleSn is
        // converted from Integer.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                           //司机id
        params.addParam("deptName", deptName);                           //部门名称
        params.addParam("uleSn", "" + uleSn);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamUser/add"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamItem/modPassMarkBySn 更改是否符合要求
     */
    public void getUserLExamItem(Integer sn, Integer passMark, HttpListener httpListener, int requestCode) {
        // passMark is converted to text, so 0 is sent as "0" and not dropped.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                           //更新主键
        params.addParam("passMark", "" + passMark);                           //是否符合标准

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamItem/modPassMarkBySn"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamUser/modSignPicUrlBySn 修改情况
     */
    public void getUserModlySignName(Integer sn, String signPicUrl, HttpListener httpListener, int requestCode) {
        // Attaches a signature URL to exam-user row sn. Only the URL string is sent; uploading the
        // image itself is not done here.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                           //更新字段1主键
        params.addParam("signPicUrl", signPicUrl);                           //签名图片

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamUser/modSignPicUrlBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoopholeExam/modifyNew 三不查验和三不检查确认按钮
     */
    public void getUserSectionSure(Integer sn, Integer examType, String beeUserId, String vId, String examAddress, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String beeUserSignPicUrl, HttpListener httpListener, int requestCode) {
        // Completes a check or inspection panel. examType is added last but carries the 0 or 1
        // that selects which kind, and the five photo URLs plus the examined person's signature
        // travel as plain strings.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                           //更新字段一
        params.addParam("beeUserId", beeUserId);                           //被检查人id
        params.addParam("vId", vId);                           //车辆id
        params.addParam("examAddress", examAddress);                           //考试地址
        params.addParam("photoUrl1", photoUrl1);                           //图片1
        params.addParam("photoUrl2", photoUrl2);                           //图片2
        params.addParam("photoUrl3", photoUrl3);                           //图片3
        params.addParam("photoUrl4", photoUrl4);                           //图片4
        params.addParam("photoUrl5", photoUrl5);                           //图片5
        params.addParam("beeUserSignPicUrl", beeUserSignPicUrl);         //被检查人签名图片系统地址
        params.addParam("examType", "" + examType);                           //检查类型， 0:查验 1:检查
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/modifyNew"), params, httpListener, requestCode);

    }
    /**
     * sys/userLoopholeExam/modBySnForDriveLog 行车结束登记簿
     */
    public void getUserloginformation(Integer sn, String vId, String examAddress, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String approvedPassenger, String actualPassenger, String fromAddr, String toAddr, String midwayStop, HttpListener httpListener, int requestCode) {
        // approvedPassenger and actualPassenger are Strings, so values such as 7 and 9 go out as
        // typed and nothing here compares them. fromAddr, toAddr and midwayStop are free text.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                                 //实体更新字段主键
        params.addParam("vId", vId);                                    //车辆id
        params.addParam("examAddress", examAddress);                    //考试地址
        params.addParam("photoUrl1", photoUrl1);                        //图片更新地址
        params.addParam("photoUrl2", photoUrl2);                        //图片更新地址2
        params.addParam("photoUrl3", photoUrl3);                        //图片更新地址3
        params.addParam("photoUrl4", photoUrl4);                        //图片更新地址4
        params.addParam("photoUrl5", photoUrl5);                        //图片更新地址5
        params.addParam("approvedPassenger", approvedPassenger);        //核载人数
        params.addParam("actualPassenger", actualPassenger);            //实载人数
        params.addParam("fromAddr", fromAddr);                          //出发地
        params.addParam("toAddr", toAddr);                              //目的地
        params.addParam("midwayStop", midwayStop);                      //途中经过
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/modBySnForDriveLog"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamExtra/modDProblemDescByUE 行车结束登记簿问题与意见
     */
    public void getUserlogProblem(Integer uleSn, Integer examType, String dProblemDesc, HttpListener httpListener, int requestCode) {
        // Keyed by uleSn plus examType rather than by a row sn, and writes the problem text
        // dProblemDesc.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", "" + uleSn);                   //实体更新主键
        params.addParam("examType", "" + examType);             //考试项次类型 1-检查考试
        params.addParam("dProblemDesc", dProblemDesc);          //填写问题描述
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamExtra/modDProblemDescByUE"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamExtra/modDDescByUE 行车结束登记簿驾驶员意见
     */
    public void getUserlogdes(Integer uleSn, Integer examType, String dDesc, HttpListener httpListener, int requestCode) {
        // Same key pair as getUserlogProblem, but writes dDesc, the driver's opinion, through its
        // own path.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", "" + uleSn);                  //实体更新主键
        params.addParam("examType", "" + examType);            //考试项次类型 1-检查考试
        params.addParam("dDesc", dDesc);                       //驾驶员意见
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamExtra/modDDescByUE"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamDRec/add 行车结束登记簿
     */
    public void getUserlogadd(Integer uleSn, String startDate, String dutyDrvier, String passenger, String fromAddr, String stopDate, String toAddr, String driveLength, HttpListener httpListener, int requestCode) {
        // Creates a driving-log entry. startDate, stopDate, passenger and driveLength are all
        // Strings, so a mileage such as 125.4 is sent as text without numeric checks.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", "" + uleSn);           //事件更新的主键
        params.addParam("startDate", startDate);        //出发时间
        params.addParam("dutyDrvier", dutyDrvier);      //值班司机
        params.addParam("passenger", passenger);        //乘客人数
        params.addParam("fromAddr", fromAddr);          //出发地
        params.addParam("stopDate", stopDate);          //返回时间
        params.addParam("toAddr", toAddr);              //返回地
        params.addParam("driveLength", driveLength);    //行车里程
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamDRec/add"), params, httpListener, requestCode);

    }
    /**
     * sys/userLExamDRec/modBySn 修改行车日志
     */
    public void getUserlogmodBySn(Integer sn, String startDate, String dutyDrvier, String passenger, String fromAddr, String stopDate, String toAddr, String driveLength, HttpListener httpListener, int requestCode) {
        // Same field set as getUserlogadd except the first key, sn, which targets an existing
        // entry. The key dutyDrvier is spelled the same in both methods, so the server sees one
        // name.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);           //事件更新的主键
        params.addParam("startDate", startDate);        //出发时间
        params.addParam("dutyDrvier", dutyDrvier);      //值班司机
        params.addParam("passenger", passenger);        //乘客人数
        params.addParam("fromAddr", fromAddr);          //出发地
        params.addParam("stopDate", stopDate);          //返回时间
        params.addParam("toAddr", toAddr);              //返回地
        params.addParam("driveLength", driveLength);    //行车里程
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamDRec/modBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/userLReformCheck/checkRefrom 签名跟新
     */
    public void getUserfindByLoopholeExamine(Integer sn, String signPicUrl, Integer checkMark, String checkUserId, String nextCheckUserId, HttpListener httpListener, int requestCode) {
        // checkMark is an Integer converted to text. checkUserId is the person filling in and
        // nextCheckUserId the next reviewer, both plain Strings that may be null.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                              //更新主键
        params.addParam("checkMark", "" + checkMark);                          //复检填写接口
        params.addParam("checkUserId", checkUserId);                          //填写人
        params.addParam("signPicUrl", signPicUrl);                              //签字签名
        params.addParam("nextCheckUserId", nextCheckUserId);                  //复查人
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLReformCheck/checkRefrom"), params, httpListener, requestCode);
    }
    /**
     * sys/userLoophole/findByCondForApp 查询隐患
     */
    public void getHoleCourse(String userId, String orgId, Integer rtype, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // rtype 9 asks for all hazard kinds per its comment; no null-for-all case is listed here,
        // unlike several other filters in this class.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);       //登录人id
        params.addParam("orgId", orgId);         //企业id
        params.addParam("rtype", "" + rtype);   //rtype-隐患类型,1-三不车辆的查验,2-三不车辆检查,9-全部
        params.addParam("beginTime", beginTime); //开始时间
        params.addParam("endTime", endTime); //最后时间
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoophole/findByCondForApp"), params, httpListener, requestCode);
    }
    /**
     * sys/vehMaintRec/list 两级维护记录列表
     */
    public void getTwoMainCourse(String vId, Integer mType, HttpListener httpListener, int requestCode) {
        // mType picks the maintenance level. A second-level list uses 1, sent as "1".
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("mType", "" + mType);   //0-一级维护；1-二级维护；2-三级维护

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehMaintRec/list"), params, httpListener, requestCode);
    }
    /**
     * sys/vehMaintRec/add  两级维护确认
     */
    public void getTwoMainCourseSure(String vId, String maintDate, String nextMaintDate, Float totalMile, Integer mType, String mOrgName, String qualNo, String userId, HttpListener httpListener, int requestCode) {
        // totalMile is a Float, so 12345.6f becomes "12345.6", a whole value such as 1000f becomes
        // "1000.0", and a null Float becomes "null".
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);                                //车辆id
        params.addParam("maintDate", maintDate);                    //维护时间
        params.addParam("nextMaintDate", nextMaintDate);            //下次维护时间
        params.addParam("totalMile", "" + totalMile);              //累计里程
        params.addParam("mType", "" + mType);                      //级别
        params.addParam("mOrgName", mOrgName);                      //维护单位名称
        params.addParam("qualNo", qualNo);                          //资质证书号
        params.addParam("userId", userId);                          //司机

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehMaintRec/add"), params, httpListener, requestCode);

    }
    /**
     * sys/vehicleRelationPhoto/addFromT 两级维护的照片
     */
    public void getTwoMaintwophoto(String vId, Integer photoType, Integer vehRelSn, String url, HttpListener httpListener, int requestCode) {
        // Sends one photo URL per call for a vehicle. photoType and vehRelSn are Integers sent as
        // text alongside the url string, so several photos take several calls.
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("photoType", "" + photoType);
        params.addParam("vehRelSn", "" + vehRelSn);
        params.addParam("url", url);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehicleRelationPhoto/addFromT"), params, httpListener, requestCode);

    }
    /**
     * sys/vehRepairRec/add 车辆维修记录确认
     */
    public void getMainCourseSure(String vId, String repairDate, Float totalMile, String rOrgName, String qualNo, String userId, HttpListener httpListener, int requestCode) {
        // Converts totalMile from Float the same way as getTwoMainCourseSure. The repair form has
        // no next-date or level field.
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);                                //车辆id
        params.addParam("repairDate", repairDate);                  //维修时间
        params.addParam("totalMile", "" + totalMile);              //累计里程
        params.addParam("rOrgName", rOrgName);                      //维修单位名称
        params.addParam("qualNo", qualNo);                          //资质证书号
        params.addParam("userId", userId);                          //司机

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehRepairRec/add"), params, httpListener, requestCode);

    }
    /**
     * sys/vehRepairRec/list 车辆维修记录列表
     */
    public void getMainCourse(String vId, HttpListener httpListener, int requestCode) {
        // Lists repair records for a vehicle by vId only, without paging.
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehRepairRec/list"), params, httpListener, requestCode);
    }
    /**
     * sys/organization/findByCondForMenu 维护单位/修理单位名称
     */
    public void getOrgNnameSearch(String adId, Integer rtype, String orgName, String ftId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // rtype 1 searches maintenance organisations and 2 repair ones. ftId is a String here and
        // is sent as given.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("rtype", "" + rtype);   //1-维护机构查询，2-修理机构
        params.addParam("orgName", orgName);
        params.addParam("ftId", ftId);
        params.addParam("firstIndex", "" + firstIndex);   //第一条的索引
        params.addParam("pageSize", "" + pageSize);       // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findByCondForMenu"), params, httpListener, requestCode);

    }
    /**
     * sys/administrationDivision/findAdInforForT 设备安全隐患预警（安全信息化--筛选)
     */
    public void getstrationDivision(String adId, HttpListener httpListener, int requestCode) {
        // Only adId is sent to fetch the division filter data.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);        //管理单位Id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/administrationDivision/findAdInforForT"), params, httpListener, requestCode);

    }
    /**
     * sys/statLoopholeWarning/findByCond 设备安全隐患预警（安全信息化--查询
     */
    public void getLoopholeWarning(String beginStatYmd, String endStatYmd, String adId, String ftId, String orgId, HttpListener httpListener, int requestCode) {
        // The date keys here are beginStatYmd and endStatYmd, not the beginTime and endTime names
        // used elsewhere; getholestatistics uses the same pair.
        RequestParams params = new RequestParams();
        params.addParam("beginStatYmd", beginStatYmd);        //开始日期
        params.addParam("endStatYmd", endStatYmd);        //结束日期
        params.addParam("adId", adId);        //管理单位Id
        params.addParam("ftId", ftId);        //车辆类型
        params.addParam("orgId", orgId);        //企业id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/statLoopholeWarning/findByCond"), params, httpListener, requestCode);

    }
    /**
     * sys/statLoopholeWarning/findItemByCondForT 超期、预期、全部隐患
     */
    public void getStatLoopholeWarning(String adId, String ftId, String orgId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // warningObject, warningType and loopholeType are Integers converted to text, while
        // orderMark stays a String. Paging uses firstIndex and pageSize like the other lists.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                        //机构id
        params.addParam("ftId", ftId);                        //车辆类型
        params.addParam("orgId", orgId);                      //企业
        params.addParam("warningObject", "" + warningObject); //预警对象
        params.addParam("warningType", "" + warningType);        //超期、预期、全部
        params.addParam("loopholeType", "" + loopholeType);        //0-普通隐患；1-ENG隐患
        params.addParam("orderMark", orderMark);              //排序规则
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/statLoopholeWarning/findItemByCondForT"), params, httpListener, requestCode);

    }
    /**
     * sys/statLoopholeWarning/findOrgByCondForT 未完成隐患报警情况一览
     */
    public void getStatLoopholeSubWarning(String adId, String ftId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // Same parameters as getStatLoopholeWarning minus orgId, aimed at the per-organisation
        // listing path.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                        //机构id
        params.addParam("ftId", ftId);                        //车辆类型
        params.addParam("warningObject", "" + warningObject); //预警对象
        params.addParam("warningType", "" + warningType);        //超期、预期、全部
        params.addParam("loopholeType", "" + loopholeType);        //0-普通隐患；1-ENG隐患
        params.addParam("orderMark", orderMark);              //排序规则
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/statLoopholeWarning/findOrgByCondForT"), params, httpListener, requestCode);
    }
    /**
     * sys/statLoopholeWarning/findLastLExamByCond 全部报警情况一览
     */
    public void getStatLoopholeSubWarningNum(String adId, String ftId, String orgId, HttpListener httpListener, int requestCode) {
        // Sends adId, ftId and orgId only, with no warning filters or paging.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                        //机构id
        params.addParam("ftId", ftId);                        //车辆类型
        params.addParam("orgId", orgId);                      //企业id

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/statLoopholeWarning/findLastLExamByCond"), params, httpListener, requestCode);

    }
    /**
     * sys/statLoopholeWarning/findOrgLiNoRecByCondForT 暂无排查时间
     */
    public void getStatLoopholeSubWarningChatNum(String orgId, Integer warningObject, Integer warningType, Integer loopholeType,
                                                 Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // orgId comes first in the signature but is added last. The three warning Integers are
        // sent as text, so null filters become "null".
        RequestParams params = new RequestParams();
        params.addParam("warningObject", "" + warningObject);        //预警对象
        params.addParam("warningType", "" + warningType);                        //预警类型
        params.addParam("loopholeType", "" + loopholeType);                      //隐患类型
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        params.addParam("orgId", orgId); //企业id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/statLoopholeWarning/findOrgLiNoRecByCondForT"), params, httpListener, requestCode);

    }
    /**
     * course/adTrainingPlan/findByOrgIdUserIdForApp 查询业务培训计划（课程超市-业务培训）
     */
    public void getSpecifiedBusinessLearning(String orgId, String userId, Integer rtype, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // mark's values follow the null, 1, 2 scheme of getSpecifiedLearning, and rtype is sent
        // alongside it as text.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);   //用户sn
        params.addParam("orgId", orgId);     // 机构sn
        params.addParam("mark", "" + mark); //null-全部,1-上期，2-本期
        params.addParam("rtype", "" + rtype);
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByOrgIdUserIdForApp"), params, httpListener, requestCode);

    }
    /**
     * course/adTrainingPlan/findByCondForUser 业务培训
     */
    public void getNewSpecifiedBusinessLearning(Integer ftId, String orgId, String userId, Integer rtype, String adId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // Here rtype carries the period choice (null, 0, 1), whereas getSpecifiedBusinessLearning
        // used mark with 1 and 2. The numbering differs between the two paths.
        RequestParams params = new RequestParams();
        params.addParam("ftId", "" + ftId);          //车辆类型
        params.addParam("userId", userId);                  //用户sn
        params.addParam("orgId", orgId);                    // 机构sn
        params.addParam("adId", adId);                      // 公司级别(根据公司级别查询)
        params.addParam("rtype", "" + rtype);                //null-全部,0-上期,1-本期
        params.addParam("firstIndex", "" + firstIndex);      //第一条的索引
        params.addParam("pageSize", "" + pageSize);          // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByCondForUser"), params, httpListener, requestCode);

    }
    /**
     * course/useTcHour/addAdminS 添加业务培训计划
     */
    public void getAddSpecifiedBusinessLearning(Integer atpSn, String orgId, String userId, String adId, HttpListener httpListener, int requestCode) {
        // atpSn identifies the business training plan to add for the user.
        // getSureCosrseAndBusinessLearn sends the same atpSn key when saving progress.
        RequestParams params = new RequestParams();
        params.addParam("atpSn", "" + atpSn);                         //业务培训计划sn
        params.addParam("orgId", orgId);                             //机构sn
        params.addParam("userId", userId);                          //用户sn
        params.addParam("adId", adId);                              // 公司级别(根据公司级别查询)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAdminS"), params, httpListener, requestCode);

    }
    /**
     * course/adTpCourse/findForT 点击课次查询课程
     */
    public void getNewSpecifiedBusinesscourseitem(Integer sn, Integer stsSn, HttpListener httpListener, int requestCode) {
        // sn is the plan and stsSn the lesson within it; both go out as text.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                 //计划sn
        params.addParam("stsSn", "" + stsSn);          //课次sn
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/adTpCourse/findForT"), params, httpListener, requestCode);

    }
    /**
     * course/userCourse/saveForAUserNew 保存课程表和学习记录（业务培训）
     */
    public void getSureBussinessCosrseAndLearn(Integer sn, String userId, Integer utchSn, Integer tcSn, Integer atcSn, Integer readLength, Integer mark, List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode) {
        // atcSn is an Integer here but a String in getSureCosrseAndBusinessLearn. A missing value
        // therefore becomes "null" text in this method and a null reference in that one.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);
        params.addParam("userId", userId);           //用户sn
        params.addParam("utchSn", "" + utchSn);      //用户课程次日表sn
        params.addParam("tcSn", "" + tcSn);          //课程sn
        params.addParam("atcSn", "" + atcSn);        //适用课程sn
        params.addParam("readLength", "" + readLength); //读课程时间
        params.addParam("mark", "" + mark);
        HttpUtils httpUtils = new HttpUtils();
        // The photo list rides along through doCall2, as in the other save methods.
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveForAUserNew"), params, UserTcPhotoList, httpListener, requestCode);

    }
    /**
     * course/orgStatT/queryUnUserForT 未完成学习记录明细
     */
    public void getfindUnChUserLearning(String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // An organisation-level report with a date range and paging. No userId is sent.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);              //企业id
        params.addParam("beginTime", beginTime);     //开始时间
        params.addParam("endTime", endTime);         //结束时间
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/queryUnUserForT"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/findByFilterForT 学习记录审查（远程端
     */
    public void getfindUnChUserAudit(String orgId, String setYm, String name, Integer rtype, Integer finishMark, Integer mark, Integer pjtMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // Four Integer filters (rtype, finishMark, mark, pjtMark) are each converted to text, so
        // passing null for all of them sends four "null" values. setYm and name are plain Strings.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                  //企业id
        params.addParam("setYm", setYm);                 //培训月份
        params.addParam("name", name);                   //用户名字
        params.addParam("rtype", "" + rtype);            //NULL-全部，1-专项学习(新增)，3-业务档案
        params.addParam("finishMark", "" + finishMark);  //是否完成（1、是，0、否）
        params.addParam("mark", "" + mark);             //动态表头(mark为null则代表获取专项学习)
        params.addParam("pjtMark", "" + pjtMark);       //0：事故课程，1：专项课程(null则所有)
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findByFilterForT"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/checkUserTcClassHour 确认补学
     */
    public void getfindUnChUserAuditSure(Integer sn, String checkUserId, Integer checkMark, String checkDesc, HttpListener httpListener, int requestCode) {
        // checkMark is the pass or fail decision as an Integer, and checkDesc is the reviewer's
        // text, sent unchanged.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                  //主键
        params.addParam("checkUserId", checkUserId);    //审查（复查）人
        params.addParam("checkMark", "" + checkMark);   //是否通过
        params.addParam("checkDesc", checkDesc);        //审查内容
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/checkUserTcClassHour"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/findByCondForT 查询违章情况
     */
    public void getIllegalData(String adId, String orgId, String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // adId, orgId and userId are sent together with paging values; all three ids are Strings
        // and go through unconverted.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                   //机构id
        params.addParam("orgId", orgId);                //企业id
        params.addParam("userId", userId);             //用户id
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findByCondForT"), params, httpListener, requestCode);
    }
    /**
     * sys/violationTrainingType/findByAdId 超限运输违章类型
     */
    public void getIllegalTypeData(String orgId, Integer mark, HttpListener httpListener, int requestCode) {
        // Sends orgId and a mark flag converted from Integer to text.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("mark", "" + mark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/violationTrainingType/findByAdId"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/addForT 超限运输申请
     */
    public void getApplyIllegalTypeData(String orgId, String userId, String plateNo, String violationDesc, String trainingCost, Integer vttSn, HttpListener httpListener, int requestCode) {
        // trainingCost is a String, so the amount is sent exactly as the caller formatted it.
        // vttSn, the violation type, is an Integer here.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);              //用户id
        params.addParam("plateNo", plateNo);            //车牌号
        params.addParam("violationDesc", violationDesc);   //违法描述
        params.addParam("trainingCost", trainingCost);//金额
        params.addParam("vttSn", "" + vttSn);          //违法类型
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addForT"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTCourse/extraCourse 超限运输课程
     */
    public void getIllegalAdditionData(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // sn is the violation-training record whose extra courses are listed, per the note, paged
        // by firstIndex and pageSize.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                   //userViolationTraining-sn
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTCourse/extraCourse"), params, httpListener, requestCode);
    }
    /**
     * sys/userOrg/findVtPriceByOrgId 查询公司名称和违章费用
     */
    public void getUserViolationtraining(String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Sends the organisation and user ids to look up the company name and violation fee.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);                 //用户id

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/findVtPriceByOrgId"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/userBuyVt 违法购买接口
     */
    public void getViolationtrainingPayMentApp(String userId, String orgId, String plateNo, Integer vttSn, HttpListener httpListener, int requestCode) {
        // No amount is sent: only user, organisation, plate and violation type go to userBuyVt, so
        // the price is not set by this method.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //企业id
        params.addParam("plateNo", plateNo);            //车牌号
        params.addParam("vttSn", "" + vttSn);          //违规类型
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/userBuyVt"), params, httpListener, requestCode);
    }
    /**
     * sys/userFirmMgtDocument/findByForT 查询制度
     */
    public void getViolationSystemData(String orgId, String userId, Integer rtype, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // rtype 1 to 4 picks the document category listed; 3, for example, is sent as "3".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                    //企业id
        params.addParam("userId", userId);                  //用户id
        params.addParam("rtype", "" + rtype);                //1-公司制度，2-内容体系，3-事故应急预案，4.公司文件
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userFirmMgtDocument/findByForT"), params, httpListener, requestCode);
    }
    /**
     * course/orgMeeting/findFromT 会议资料
     */
    public void getMeetingItem(String userId, String orgId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A paged list of meetings for the user within an organisation.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                   //用户
        params.addParam("orgId", orgId);             // 机构sn
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/findFromT"), params, httpListener, requestCode);

    }
    /**
     * course/orgMeetingUser/findByOmSn 查看学习情况
     */
    public void getMeetUser(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // sn is the meeting, and the attendees come back a page at a time.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);      //企业会议sn
        params.addParam("firstIndex", "" + firstIndex);               //第一个页
        params.addParam("pageSize", "" + pageSize);                     //每页条数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/findByOmSn"), params, httpListener, requestCode);

    }
    /**
     * course/orgMtResource/findFromT 会议照片和文件
     */
    public void getMeetingPhotoandDoc(Integer sn, Integer rtype, HttpListener httpListener, int requestCode) {
        // rtype chooses between photos and files of meeting sn, sent as text.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);      //企业会议sn
        params.addParam("rtype", "" + rtype);   //1-会议照片，简单标识
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMtResource/findFromT"), params, httpListener, requestCode);
    }
    /**
     * sys/userPoint/findForT 查询积分情况
     */
    public void getIntegralRecord(Integer mark, String userId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // mark travels as text from an Integer, so null sends "null". The meaning of each value is
        // decided by the server.
        RequestParams params = new RequestParams();
        params.addParam("mark", "" + mark);           //null：返回全部,+：获取，-：兑换
        params.addParam("userId", userId);            //用户id
        params.addParam("beginTime", beginTime);     //开始时间
        params.addParam("endTime", endTime);         //结束时间
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPoint/findForT"), params, httpListener, requestCode);
    }
    /**
     * course/specTrainAd/list 角色专项学习（安全学习==》专项学习）
     */
    public void getRolespecifiedlearn(String adId, String orgId, String userId, String eeMark, String headMark, String saMark, HttpListener httpListener, int requestCode) {
        // eeMark, headMark and saMark are String flags forwarded as given; adId selects which
        // post's learning applies.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);  // 角色专项学习（查询adID岗位对应的）
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("eeMark", eeMark); //接待人员能力
        params.addParam("headMark", headMark); //管理人员mark
        params.addParam("saMark", saMark); //安全人员能力

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/specTrainAd/list"), params, httpListener, requestCode);
    }
    /**
     * course/userStCourse/findForT 查看角色课程
     */
    public void getRolespecifiedlearncourse(String orgId, String userId, Integer rtype, HttpListener httpListener, int requestCode) {
        // rtype is documented here as the special-course key rather than a type code, and it is
        // sent as text.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);      //机构id
        params.addParam("userId", userId);      //用户id
        params.addParam("rtype", "" + rtype);                    //专项课程主键
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStCourse/findForT"), params, httpListener, requestCode);

    }
    /**
     * course/userStCourse/save 角色专项学习保存课程
     */
    public void getSureSpeciedcourse(Integer uschSn, Integer sn, Integer tcSn, Integer readLength, Integer mark, List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode) {
        // No userId or orgId is sent. The user course row uschSn and the page course sn identify
        // the record, and mark 1 flags accident prevention per the note.
        RequestParams params = new RequestParams();
        params.addParam("uschSn", "" + uschSn);      //专项课程的主键
        params.addParam("sn", "" + sn);      //页面curse-SN

        params.addParam("tcSn", "" + tcSn);                    //课程sn
        params.addParam("readLength", "" + readLength);                    //课程时间
        params.addParam("mark", "" + mark);  //accident=1(事故预防)
        HttpUtils httpUtils = new HttpUtils();
        // The photo list goes through doCall2 to course/userStCourse/save.
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userStCourse/save"), params, UserTcPhotoList, httpListener, requestCode);

    }
    /**
     * app/spec/buy 专项培训购买接口
     */
    public void getPayMentApp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int requestCode) {
        // amount is a primitive float, so it is never null. 30f is sent as "30.0" and 29.9f as
        // "29.9". tradeType is one of the strings listed and is not checked here.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", "" + tway);                        //支付方式
        params.addParam("stId", "" + stId);              //专项培训id
        params.addParam("tradeType", tradeType);                        //交易类型（JSAPI、MWEB、APP）
        params.addParam("amount", "" + amount);                         //支付金额
        params.addParam("deviceInfo", deviceInfo);                       //设备号
        params.addParam("appid", appid);                          //服务号appid

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/spec/buy"), params, httpListener, requestCode);

    }
    /**
     * app/spec/userBuyStQp 用户购买习题
     */
    public void getUserBuyStQp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int requestCode) {
        // Same parameters as getPayMentApp, sent to app/spec/userBuyStQp; only the path tells
        // buying training apart from buying exercises.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", "" + tway);                        //支付方式
        params.addParam("stId", "" + stId);              //专项培训id
        params.addParam("tradeType", tradeType);                        //交易类型（JSAPI、MWEB、APP）
        params.addParam("amount", "" + amount);                         //支付金额
        params.addParam("deviceInfo", deviceInfo);                       //设备号
        params.addParam("appid", appid);                          //服务号appid

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/spec/userBuyStQp"), params, httpListener, requestCode);

    }
    /**
     * course/question/findForT 专项题库
     */
    public void getExerciseData(Integer rtype, String name, String examType, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // rtype is the Integer question type, while name and examType are Strings passed through
        // unchanged.
        RequestParams params = new RequestParams();
        params.addParam("rtype", "" + rtype);             //题目类型
        params.addParam("name", name);
        params.addParam("examType", examType);
        params.addParam("firstIndex", "" + firstIndex);             //第一个页
        params.addParam("pageSize", "" + pageSize);                     //每页条数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/question/findForT"), params, httpListener, requestCode);

    }
    /**
     * sys/firmBill/findFromT 支付记录
     */
    public void getPayrecordData(String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A paged list of the user's payment records.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("firstIndex", "" + firstIndex);               //第一个页
        params.addParam("pageSize", "" + pageSize);                     //每页条数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/firmBill/findFromT"), params, httpListener, requestCode);

    }
    /**
     * course/userPaper/applyPractice 立即测试
     */
    public void getApplyTestthematiclear(String userId, String orgId, Integer stId, HttpListener httpListener, int requestCode) {
        // stId names the special training and goes out as text with the user and organisation.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("stId", "" + stId);              //专项培训id


        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyPractice"), params, httpListener, requestCode);

    }
    /**
     * course/userPaper/applyExam 立即考试
     */
    public void getApplyExamtionthematiclear(String userId, String orgId, Integer rtype, HttpListener httpListener, int requestCode) {
        // rtype 1, 2 or 3 selects the exam kind; getTestandexamination uses the same rtype scheme
        // for listing.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);          //用户id
        params.addParam("orgId", orgId);            //机构sn
        params.addParam("rtype", "" + rtype);         //1-考试，2-专项考试，3-业务考试
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyExam"), params, httpListener, requestCode);

    }
    /**
     * app/spec/finishForT 立即考试或再次提交（重做）
     */
    public void getSureTestthematiclear(Integer sn, Integer reSubmitMark, HttpListener httpListener, int requestCode) {
        // reSubmitMark 1 means redo per the note. Any other value, including null sent as "null",
        // is passed on unchanged.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);              //考卷id
        params.addParam("reSubmitMark", "" + reSubmitMark); //1重做
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/spec/finishForT"), params, httpListener, requestCode);

    }
    /**
     * course/userPaper/listTest 考卷列表
     */
    public void getTestandexamination(String userId, String orgId, Integer rtype, Integer topMark, HttpListener httpListener, int requestCode) {
        // topMark is added before rtype although the signature takes rtype first; each goes under
        // its own key.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);              //用户id
        params.addParam("orgId", orgId);         //机构sn
        params.addParam("topMark", "" + topMark); //0-待考 1-已考
        params.addParam("rtype", "" + rtype);         //1-考试，2-专项考试，3-业务考试
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listTest"), params, httpListener, requestCode);

    }
    /**
     * course/userPaper/specTCert 结业证查询接口
     */
    public void getCertificateofCompletionQuery(String userId, String orgId, Integer stId, HttpListener httpListener, int requestCode) {
        // Looks up the completion certificate for special training stId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);          //用户id
        params.addParam("orgId", orgId);            //机构sn
        params.addParam("stId", "" + stId);         //专项培训id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/specTCert"), params, httpListener, requestCode);
    }
    /**
     * wx/recharge 余额支付
     */
    public void getbalanceMentApp(String userId, String orgId, Integer tway, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int requestCode) {
        // Same payment fields as getPayMentApp but without stId, sent to wx/recharge. The float
        // amount converts the same way, so 50f becomes "50.0".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id
        params.addParam("tway", "" + tway);                      //支付方式
        params.addParam("tradeType", tradeType);                //交易类型（JSAPI、MWEB、APP）
        params.addParam("amount", "" + amount);                 //支付金额
        params.addParam("deviceInfo", deviceInfo);              // 设备号
        params.addParam("appid", appid);                        //服务号appid

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("wx/recharge"), params, httpListener, requestCode);

    }
    /**
     * sys/userAccount/registerJS 注册（个人驾驶员）
     */
    public void getregistration(String adId, Integer ftId, String userPwd, String userMobile, String userName, String sex, String idcNo, String vcode, HttpListener httpListener, int requestCode) {
        // ftId 1 or 2 chooses the kind of account registered per the comment, and adId is the
        // management unit. The String fields are added as passed.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                      //管理单位id
        params.addParam("ftId", "" + ftId);             //1:注册为个人驾驶员/注册个人车老板 2::注册公司驾驶员
        params.addParam("userPwd", userPwd);            //密码
        params.addParam("userMobile", userMobile);      //手机号
        params.addParam("userName", userName);          //姓名
        params.addParam("sex", sex);                    // 性别
        params.addParam("idcNo", idcNo);                //身份证号
        params.addParam("vcode", vcode);                //验证码

        Log.e("测试", "getregistration: " + adId + " " + ftId + " " + userMobile + " " + userName + " " + sex + " " + idcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/registerJS"), params, httpListener, requestCode);

    }
    /**
     * course/userStcHour/checkExamTime 是否可以考试、
     */
    public void getcheckExamTime(String userId, String orgId, Integer stId, HttpListener httpListener, int requestCode) {
        // Asks whether the user may take the exam for special training stId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id
        params.addParam("stId", "" + stId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/checkExamTime"), params, httpListener, requestCode);

    }
    /**
     * course/userStCert/find 查看结业证
     */
    public void getuserStCertfind(String userId, String orgId, Integer stId, HttpListener httpListener, int requestCode) {
        // Same three keys as getcheckExamTime, sent to course/userStCert/find.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id
        params.addParam("stId", "" + stId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/find"), params, httpListener, requestCode);

    }
    /**
     * sys/userOrg/findUserByUserIdOrgId 准备填写结业证
     */
    public void getfindUserByUserIdOrgId(String userId, String orgId, HttpListener httpListener, int requestCode) {
        // Fetches the user data used to fill in a certificate, by userId and orgId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/findUserByUserIdOrgId"), params, httpListener, requestCode);

    }
    /**
     * course/userStCert/save 填写结业证
     */
    public void getsaveuserStCert(String userId, String orgId, Integer stId, String orgName, String userName, String idcNo, String address, String userPost, HttpListener httpListener, int requestCode) {
        // Eight fields for the certificate. stId is the only Integer; the rest are sent as typed.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);              //用户id
        params.addParam("orgId", orgId);                //机构id
        params.addParam("stId", "" + stId);             //专项培训id
        params.addParam("orgName", orgName);            //企业名称
        params.addParam("userName", userName);          //用户名字
        params.addParam("idcNo", idcNo);                    // 身份证号
        params.addParam("address", address);                //地址
        params.addParam("userPost", userPost);                //用户职位

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/save"), params, httpListener, requestCode);

    }
    /**
     * sys/organization/findFirmByFilter 选择企业名称
     */
    public void getCompanyItem(String orgName, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // Shares sys/organization/findFirmByFilter with getBussinessmanagementlist, but sends only
        // orgName, mark and paging. mark 1 asks for active organisations per the comment.
        RequestParams params = new RequestParams();
        params.addParam("orgName", orgName);         //机构名称
        params.addParam("mark", "" + mark);         //机构是否停用（0-停用1-可用）
        params.addParam("firstIndex", "" + firstIndex);             //第一个页
        params.addParam("pageSize", "" + pageSize);                     //每页条数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), params, httpListener, requestCode);

    }
    /**
     * sys/userAccount/regDriver 注册驾驶员
     */
    public void getdrvierregistration(String userPwd, String userMobile, String userName, String sex, String orgId, String idcNo, String dlNo, String vcode, HttpListener httpListener, int requestCode) {
        // Registers a driver under orgId with dlNo and a verification code. All eight values are
        // Strings, and none is converted.
        RequestParams params = new RequestParams();
        params.addParam("userPwd", userPwd);                    //密码
        params.addParam("userMobile", userMobile);              //手机号
        params.addParam("userName", userName);                  //名字
        params.addParam("sex", sex);                            // 性别
        params.addParam("orgId", orgId);                        //企业ID
        params.addParam("idcNo", idcNo);                        // 身份证号
        params.addParam("dlNo", dlNo);                          //驾驶证号
        params.addParam("vcode", vcode);                        //验证码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/regDriver"), params, httpListener, requestCode);

    }
    /**
     * course/orgStatT/findAdByCond 安全培训统计（远程端初始加载）
     */
    public void getSafetytrainingstatistics(String beginTime, String endTime, String adId, String ftId, HttpListener httpListener, int requestCode) {
        // The date range and filters are Strings in the yyyy-MM-dd form noted, sent without
        // checks.
        RequestParams params = new RequestParams();
        params.addParam("beginTime", beginTime);                //开始时间yyyy-MM-dd
        params.addParam("endTime", endTime);                    //结束时间yyyy-MM-dd
        params.addParam("adId", adId);                          //机构id
        params.addParam("ftId", ftId);                          //车辆类型

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findAdByCond"), params, httpListener, requestCode);

    }
    /**
     * course/orgStatT/findOrgRankByCond 安全培训统计(远程端分页查询）
     */
    public void getRankingSafetytrainingstatistics(String setYm, String orderMark, String adId, String ftId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // orderMark is a String code from the list in the comment; "3", for instance, sorts by
        // completed count.
        RequestParams params = new RequestParams();
        params.addParam("setYm", setYm);              //培训月份
        params.addParam("orderMark", orderMark);     //排序规则-目前orderMark参数为：1-排名，2-总人次,3-已完成,4-未安排培训人数,5-未完成,
        params.addParam("adId", adId);                  //机构id
        params.addParam("ftId", ftId);                  //车辆类型
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findOrgRankByCond"), params, httpListener, requestCode);

    }
    /**
     * sys/lwstatNo/findByCond 违章统计（安全信息化
     */
    public void getholestatistics(String beginStatYmd, String endStatYmd, String adId, String ftId, String orgId, HttpListener httpListener, int requestCode) {
        // Uses the beginStatYmd and endStatYmd keys, as getLoopholeWarning does.
        RequestParams params = new RequestParams();
        params.addParam("beginStatYmd", beginStatYmd);              //开始时间
        params.addParam("endStatYmd", endStatYmd);                  //结束时间
        params.addParam("adId", adId);                  //机构id
        params.addParam("ftId", ftId);                  //车辆类型
        params.addParam("orgId", orgId);                  //企业id

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/lwstatNo/findByCond"), params, httpListener, requestCode);

    }
    /**
     * sys/lwstatNo/findOrgRankByCond 违章统计（排名
     */
    public void getRankingholestatistics(Integer warningObject, String orderMark, String adId, String ftId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // warningObject is the only Integer filter; orderMark and the ids are Strings.
        RequestParams params = new RequestParams();
        params.addParam("warningObject", "" + warningObject);  //预警对象
        params.addParam("orderMark", orderMark);     //排序规则
        params.addParam("adId", adId);                  //机构id
        params.addParam("ftId", ftId);                  //车辆类型
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/lwstatNo/findOrgRankByCond"), params, httpListener, requestCode);

    }
    /**
     * course/useTcHour/userBuyPreJobTCh 购买事故学时接口（企业端）
     */
    public void getprejobPayMentApp(String userId, String orgId, HttpListener httpListener, int requestCode) {
        // No amount or payment method is sent: user and organisation are the only values.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/userBuyPreJobTCh"), params, httpListener, requestCode);

    }
    /**
     * sys/userOrg/findMtPriceByOrgId 查询每日培训登录人信息
     */
    public void getUserDailytraining(String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Same two keys as getUserViolationtraining and getUserpjobtraining; only the path
        // differs.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);                 //用户id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/findMtPriceByOrgId"), params, httpListener, requestCode);
    }
    /**
     * sys/userOrg/findPjtPriceByOrgId 查询事故登录人信息
     */
    public void getUserpjobtraining(String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Same two keys again, sent to sys/userOrg/findPjtPriceByOrgId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);                 //用户id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/findPjtPriceByOrgId"), params, httpListener, requestCode);
    }
    /**
     * course/userPaper/listMtForT 每日培训获取待考有卷/无卷
     */
    public void getDailyTrainingDaikaoAndHave(String userId, String orgId, Integer sn, Integer stsSn, Integer topMark, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // Combines the plan sn and lesson stsSn with the topMark and mark switches of
        // getDaikaoAndHave, plus paging.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("sn", "" + sn);                         //每日培训计划sn
        params.addParam("stsSn", "" + stsSn);                   //每日培训课次课表sn
        params.addParam("topMark", "" + topMark);                   //考试大类（0-待考，1-已考）
        params.addParam("mark", "" + mark);                         //考试类型（0-有卷，1-无卷）
        params.addParam("firstIndex", "" + firstIndex);             //第一条的索引
        params.addParam("pageSize", "" + pageSize);                 // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listMtForT"), params, httpListener, requestCode);
    }
    /**
     * course/userPaper/applyMt 获取无卷考卷
     */
    public void getApplyDailyTraining(String userId, String orgId, Integer qpSn, Integer utchSn, HttpListener httpListener, int requestCode) {
        // qpSn picks the paper and utchSn the user's daily row; both go out as text.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("qpSn", "" + qpSn);                 //questionPaper-sn考卷无卷ID
        params.addParam("utchSn", "" + utchSn);              //用户次日表sn
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyMt"), params, httpListener, requestCode);

    }
    /**
     * sys/userResume/findByUserId 个人简历
     */
    public void getCurriculumVitaeData(String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Fetches the user's résumé by organisation and user id.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                    //企业id
        params.addParam("userId", userId);                  //用户id
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userResume/findByUserId"), params, httpListener, requestCode);

    }
    /**
     * sys/generalMessageOrgUser/findByGmSn 根据主档查子档回复列表查询
     */
    public void getGeneralMessageOrgUser(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A paged list of replies under general message sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);             //通用留言表sn
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/findByGmSn"), params, httpListener, requestCode);
    }
    /**
     * sys/generalMessage/save 答复留言增加
     */
    public void getGeneralMessagesave(Integer gmtId, Integer postType, String orgId, String userId, String gmTitle, String gmContent, String attachmentName, String attachmentUrl, String attachmentUrl2, String attachmentUrl3, Integer mark, HttpListener httpListener, int requestCode) {
        // postType 1 to 4 sets the audience. The three attachment URL slots are independent
        // Strings, and unused ones go as null.
        RequestParams params = new RequestParams();
        params.addParam("gmtId", "" + gmtId);               //留言主题sn
        params.addParam("postType", "" + postType);         //类型(1-全市,2-片区,3-车队,4-个人))
        params.addParam("orgId", orgId);  //机构id
        params.addParam("userId", userId);                  //用户sn

        params.addParam("gmTitle", gmTitle);                  //标题
        params.addParam("gmContent", gmContent);                  //内容
        params.addParam("attachmentName", attachmentName);                  //附件名称
        params.addParam("attachmentUrl", attachmentUrl);                  //附件地址
        params.addParam("attachmentUrl2", attachmentUrl2);                  //附件地址
        params.addParam("attachmentUrl3", attachmentUrl3);                  //附件地址
        params.addParam("mark", "" + mark);               //status（0没阅读，1已阅读）
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/save"), params, httpListener, requestCode);
    }
    /**
     * sys/generalMessage/mod 通用主表信息修改
     */
    public void getGeneralModMessagesave(Integer sn, String gmTitle, String gmContent, String attachmentName, String attachmentUrl, String attachmentUrl2, String attachmentUrl3, Integer mark, HttpListener httpListener, int requestCode) {
        // mark here means open or closed per the note, not read or unread as in
        // getGeneralMessagesave, though the key name is the same.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);              //通用留言表sn

        params.addParam("gmTitle", gmTitle);                  //标题
        params.addParam("gmContent", gmContent);                  //内容
        params.addParam("attachmentName", attachmentName);                  //附件名称
        params.addParam("attachmentUrl", attachmentUrl);                  //附件地址
        params.addParam("attachmentUrl2", attachmentUrl2);                  //附件地址
        params.addParam("attachmentUrl3", attachmentUrl3);                  //附件地址
        params.addParam("mark", "" + mark);               //status（0没关闭，1己关闭（不再留言））

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/mod"), params, httpListener, requestCode);
    }
    /**
     * sys/generalMessage/findByCond 查询该公司下所有留言
     */
    public void getgeneralMessagelistOfOrg(String beginTime, String endTime, String rtype, String userId, String orgId, String objectKey, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // rtype is a String in this method, while mark is the Integer reply-status filter.
        RequestParams params = new RequestParams();
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("rtype", rtype);
        params.addParam("orgId", orgId);                  //企业orgId
        params.addParam("userId", userId);            //留言用户ID
        params.addParam("objectKey", objectKey);    //content对象key
        params.addParam("mark", "" + mark);           //status（0未回复，1已回复）

        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/findByCond"), params, httpListener, requestCode);
    }
    /**
     * sys/generalMessageOrgUser/saveForT 回复留言
     */
    public void getGeneralMessagesaveForT(Integer gmSn, String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Links a reply to message gmSn for the replying organisation and user.
        RequestParams params = new RequestParams();
        params.addParam("gmSn", "" + gmSn);                  //主表sn
        params.addParam("orgId", orgId);                    //回复留言企业orgId
        params.addParam("userId", userId);                  //回复留言用户ID

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/saveForT"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/findAccidentForT 开始练习
     */
    public void getAccidentTraining(String orgId, String userId, HttpListener httpListener, int requestCode) {
        // Only orgId and userId are sent to course/useTcHour/findAccidentForT.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                  //企业orgId
        params.addParam("userId", userId);               //用户ID

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findAccidentForT"), params, httpListener, requestCode);
    }
    /**
     * course/useTcHour/addAccident 事故开始添加
     */
    public void getAppalyAccidentTraining(String orgId, String userId, Integer otpSn, HttpListener httpListener, int requestCode) {
        // otpSn is the organisation's training plan, sent as text.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                  //企业orgId
        params.addParam("userId", userId);               //用户ID
        params.addParam("otpSn", "" + otpSn);          //企业培训计划sn

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAccident"), params, httpListener, requestCode);
    }
    /**
     * course/userCourse/saveAccident 事故课程开始学习
     */
    public void getSureAccidentTraining(String userId, String orgId, Integer tcSn, Integer otcSn, Integer utchSn, Integer readLength, Integer mark, List<UserTcPhoto> UserTcPhotoList, HttpListener httpListener, int requestCode) {
        // Same keys as getSureJobcourse without utcSn, posted to course/userCourse/saveAccident
        // with the photo list.
        RequestParams params = new RequestParams();
        params.addParam("utchSn", "" + utchSn);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", "" + tcSn); //课程sn
        params.addParam("otcSn", "" + otcSn); //企业课程sn
        params.addParam("readLength", "" + readLength); //课程长度（分钟）
        params.addParam("mark", "" + mark); // null 代表通用课程

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveAccident"), params, UserTcPhotoList, httpListener, requestCode);
    }
    /**
     * course/userCourse/setUserRelearn 重新学习
     */
    public void getUserRelearn(Integer utchSn, Integer utcSn, HttpListener httpListener, int requestCode) {
        // Sends both the course table key utchSn and the record key utcSn; either one null becomes
        // "null".
        RequestParams params = new RequestParams();
        params.addParam("utchSn", "" + utchSn);            //用户课程表主键
        params.addParam("utcSn", "" + utcSn);              //用户课程记录主键

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/setUserRelearn"), params, httpListener, requestCode);
    }
    /**
     * sys/organization/findFirmByFilter 企业信息总览查询（远程端）
     */
    public void getBussinessmanagementlist(String adId, String ftId, String orgName, Integer mark, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // mark 1 means available and 0 disabled per the note. channelId narrows the list by
        // channel.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                   //机构id
        params.addParam("ftId", ftId);                  //车辆类型
        params.addParam("orgName", orgName);            //机构名称
        params.addParam("mark", "" + mark);                   //机构是否停用 (mark=1时后台代表可用，0为停用)
        params.addParam("channelId", channelId);        //所属频道channelId

        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/findDriverUser 从业人员信息总览查询（远程端）
     */
    public void getPractitionerslist(String orgId, String userMobile, String userName, Integer mark, String plateNo, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A null mark, which the note lists as "all", is sent as the text "null".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);               //企业orgId
        params.addParam("userMobile", userMobile);      //移动电话

        params.addParam("userName", userName);          //名字
        params.addParam("mark", "" + mark);             //用户是否可用（0-不可用,1-可用, null为全部）
        params.addParam("plateNo", plateNo);            //车牌号
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/findDriverUser"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/findAllDriver 从业人员信息总览查询（远程端）
     */
    public void getUnitPractitionerslist(String adId, String orgName, String userMobile, String userName, Integer mark, String plateNo, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A broader variant of getPractitionerslist: adId and orgName replace orgId, and channelId
        // is added.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                  //机构id
        params.addParam("orgName", orgName);           //机构名称
        params.addParam("userMobile", userMobile);      //移动电话

        params.addParam("userName", userName);          //名字
        params.addParam("mark", "" + mark);             //用户是否可用（0-不可用,1-可用, null为全部）
        params.addParam("plateNo", plateNo);            //车牌号
        params.addParam("channelId", channelId);         //所属频道channelId

        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/findAllDriver"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/findUser 货车车主和重点车辆信息总览查询（远程端）
     */
    public void getOwnerAndvehiclelist(String orgId, String userMobile, String userName, Integer mark, String topMark, String voMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // topMark and voMark are Strings here. voMark 1 asks for trucks and 0 for key vehicles.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //机构id
        params.addParam("userMobile", userMobile);               //移动电话
        params.addParam("userName", userName);              //名字
        params.addParam("mark", "" + mark);             //用户是否可用（0-不可用,1-可用）
        params.addParam("topMark", topMark);
        params.addParam("voMark", voMark);                 //货车1，重点车辆0
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/findUser"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/findAllUser 货车车主和车辆信息总览查询（远程端）
     */
    public void getUnitOwnerAndvehiclelist(String adId, String orgName, String userMobile, String userName, Integer mark, String topMark, String voMark, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // The adId and channel variant of getOwnerAndvehiclelist, with orgName in place of orgId.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                  //机构id
        params.addParam("orgName", orgName);            //机构名称
        params.addParam("userMobile", userMobile);      //移动电话

        params.addParam("userName", userName);          //名字
        params.addParam("mark", "" + mark);             //用户是否可用（0-不可用,1-可用）
        params.addParam("topMark", topMark);
        params.addParam("voMark", voMark);              //货车1，重点车辆0
        params.addParam("channelId", channelId);         //所属频道channelId

        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/findAllUser"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/updateMark 设置离职，车老板界面取消注册
     */
    public void getQuituser(String orgId, String userId, Integer mark, String oUserId, HttpListener httpListener, int requestCode) {
        // mark chooses the status to set, and oUserId records who made the change.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);                  //用户id
        params.addParam("mark", "" + mark);
        params.addParam("oUserId", oUserId);                //操作用户id

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateMark"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/delete 车老板删除
     */
    public void getdeluser(String orgId, String userId, String oUserId, HttpListener httpListener, int requestCode) {
        // Deletion needs the organisation, the target user and the operating user oUserId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                   //企业id
        params.addParam("userId", userId);              //用户id
        params.addParam("oUserId", oUserId);            //操作userId

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/delete"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/addDriver 添加新的从业人员
     */
    public void getAddnewPractitioners(String userAccount, String userPwd, String userMobile, String userName, String orgId, String sex, String idcNo, String plateNo, String color, String mark, String tStartYm, HttpListener httpListener, int requestCode) {
        // Creates a driver account; the password goes through MD5.encodeByMd5AndSalt like in
        // pLogin.
        RequestParams params = new RequestParams();
        params.addParam("userAccount", userAccount);                     //用户登录账号
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));                        //登录密码
        params.addParam("userMobile", userMobile);                       //手机号
        params.addParam("userName", userName);                           //名称

        params.addParam("orgId", orgId);                                 //用户所在机构OrgId
        params.addParam("sex", sex);                                      //性别
        params.addParam("idcNo", idcNo);                                  //身份证号
        params.addParam("plateNo", plateNo);                             //车牌号
        params.addParam("color", color);                                  //车牌颜色

        // mark is a String here with "0" or "1" per the comment, so it is not converted from
        // Integer.
        params.addParam("mark", mark);                                      //是否其他企业车辆(0-否；1-是)
        params.addParam("tStartYm", tStartYm);                               //入职年月
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/addDriver"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/leadDriver 导入新的驾驶员
     */
    public void getIntroducenewPractitioners(String userId, String orgId, String plateNo, String color, String mark, String tStartYm, HttpListener httpListener, int requestCode) {
        // Imports an existing user by userId, so no password or identity fields are sent, only
        // vehicle details and start month.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                          //用户id
        params.addParam("orgId", orgId);                             //机构id
        params.addParam("plateNo", plateNo);                         //车牌号
        params.addParam("color", color);                             //车牌颜色
        params.addParam("mark", mark);                               //是否其他企业车辆(0-否；1-是)
        params.addParam("tStartYm", tStartYm);                      //入职年月
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/leadDriver"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/addVo 添加全新的车老板
     */
    public void getAddnewOwner(String userPwd, String userMobile, String userName, String orgId, String idcNo, String plateNo, String color, HttpListener httpListener, int requestCode) {
        // Creates a vehicle-owner account; its password is encoded with the same helper as the
        // other account methods.
        RequestParams params = new RequestParams();
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));                        //登录密码
        params.addParam("userMobile", userMobile);                       //手机号
        params.addParam("userName", userName);                           //名称
        params.addParam("orgId", orgId);                                 //用户所在机构OrgId
        params.addParam("idcNo", idcNo);                                  //身份证号
        params.addParam("plateNo", plateNo);                             //车牌号
        params.addParam("color", color);                                  //车牌颜色
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/addVo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/leadVo 导入新的车老板
     */
    public void getIntroducenewOwners(String userId, String orgId, String plateNo, String color, HttpListener httpListener, int requestCode) {
        // Imports an existing owner by userId with plate and colour.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                          //用户id
        params.addParam("orgId", orgId);                             //机构id
        params.addParam("plateNo", plateNo);                         //车牌号
        params.addParam("color", color);                             //车牌颜色

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/leadVo"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/add 添从业人员账号
     */
    public void getAddnewusers(String userAccount, String userPwd, String userMobile, String userName, String orgId, String userMark, String eeMark, String tStartYm, HttpListener httpListener, int requestCode) {
        // Creates a staff account. userMark "1" makes an administrator per the note, and the
        // password is encoded before sending.
        RequestParams params = new RequestParams();
        params.addParam("userAccount", userAccount);                     //用户登录账号
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));                        //登录密码
        params.addParam("userMobile", userMobile);                       //手机号
        params.addParam("userName", userName);                           //名称
        params.addParam("orgId", orgId);                                 //用户所在机构OrgId

        params.addParam("userMark", userMark);                          //企业中权限类别（1-管理员，null)
        params.addParam("eeMark", eeMark);                               //员工性质
        params.addParam("tStartYm", tStartYm);                             //入职月份

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/add"), params, httpListener, requestCode);
    }
    /**
     * sys/userOrg/addAdmin 导入新的从业人员账号
     */
    public void getIntroducenewusers(String userId, String orgId, String userMark, HttpListener httpListener, int requestCode) {
        // Links an existing user to orgId with a userMark level.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                         //用户ID
        params.addParam("orgId", orgId);                            //机构OrgId
        params.addParam("userMark", userMark);                      //用户等级(1代表管理员)

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userOrg/addAdmin"), params, httpListener, requestCode);
    }
    /**
     * course/orgStatT/findByCondForT 学习情况查询
     */
    public void getLearningConditionlist(String adId, String orgName, String orgId, String setYm, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // orgName filters by name while orgId picks one organisation; both may be sent together.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);                  //机构id
        params.addParam("orgName", orgName);           //作为企业名称筛选
        params.addParam("orgId", orgId);                //企业id
        params.addParam("setYm", setYm);                //月份
        params.addParam("channelId", channelId);         //所属频道channelId

        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findByCondForT"), params, httpListener, requestCode);
    }
    /**
     * course/orgStatT/add 实时统计
     */
    public void getRealtimestatistics(String orgId, String statYm, HttpListener httpListener, int requestCode) {
        // Uses the key statYm rather than setYm for the month.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);                  //企业id
        params.addParam("statYm", statYm);                //月份

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/add"), params, httpListener, requestCode);
    }
    /**
     * course/orgStatTUser/findByCondForT 明细情况查询
     */
    public void getLearningConditionSeeuserlist(Integer sn, Integer mark, String userMobile, String userName, String plateNo, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);
        // mark 1 is everyone, 2 administrators and 3 drivers per the note, sent as text.
        params.addParam("mark", "" + mark);              //1,全部	2，管理员 :mark=040,3，驾驶员  mark=050
        params.addParam("userMobile", userMobile);       //输入框电话
        params.addParam("userName", userName);           //输入框姓名
        params.addParam("plateNo", plateNo);             //输入框车牌号
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatTUser/findByCondForT"), params, httpListener, requestCode);
    }
    /**
     * sys/userPassenger/findForT 查询客运记录
     */
    public void getPassengerRecord(String userId, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // A date-bounded, paged list of passenger records.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);                      //用户id
        params.addParam("orgId", orgId);                        //机构id
        params.addParam("beginTime", beginTime);               //开始时间
        params.addParam("endTime", endTime);                   //结束时间
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPassenger/findForT"), params, httpListener, requestCode);
    }
    /**
     * sys/userPassenger/add 添加客运记录
     */
    public void getPassengeradd(String orgId, String userId, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode) {
        // All passenger fields are Strings sent as typed, including pidcNo and the two dates.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);        //机构id
        params.addParam("userId", userId);      //用户sn

        params.addParam("pmobile", pmobile);            //乘客电话
        params.addParam("pname", pname);                //乘客名字
        params.addParam("pidcNo", pidcNo);              //身份证号
        params.addParam("beginDate", beginDate);        //乘车时间
        params.addParam("fromAddress", fromAddress);     //起始地点

        params.addParam("endDate", endDate);             //到达时间
        params.addParam("toAddress", toAddress);         //到达地点

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPassenger/add"), params, httpListener, requestCode);
    }
    /**
     * sys/userPassenger/modBySn 修改客运记录
     */
    public void getPassengermodfy(Integer sn, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode) {
        // Same fields as getPassengeradd keyed by sn instead of orgId and userId.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);                        //更新主键

        params.addParam("pmobile", pmobile);                //乘客电话
        params.addParam("pname", pname);                    //乘客名字
        params.addParam("pidcNo", pidcNo);                  //乘客身份证号
        params.addParam("beginDate", beginDate);            //乘车时间
        params.addParam("fromAddress", fromAddress);        //乘车地点

        params.addParam("endDate", endDate);                 //下车时间
        params.addParam("toAddress", toAddress);             //下车地点

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPassenger/modBySn"), params, httpListener, requestCode);
    }
    /**
     * sys/newsType/query 获取新闻分类
     */
    public void getNewstypes(Integer mark, HttpListener httpListener, int requestCode) {
        // mark is the only filter, sent as text.
        RequestParams params = new RequestParams();
        params.addParam("mark", "" + mark);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsType/query"), params, httpListener, requestCode);
    }
    /**
     * sys/news/queryNew 获取新闻列表
     */
    public void getNewsList(String beginTime, String endTime, Integer ntId, Integer firstIndex, Integer pageSize, Integer mark, Integer topMark, HttpListener httpListener, int requestCode) {
        // ntId picks the category from getNewstypes; mark and topMark are Integer filters
        // converted to text.
        RequestParams params = new RequestParams();
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("ntId", "" + ntId);
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数
        params.addParam("mark", "" + mark);
        params.addParam("topMark", "" + topMark);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryNew"), params, httpListener, requestCode);
    }
    /**
     * sys/news/queryBySnNew 点击新闻详情
     */
    public void getNewsdetail(Integer sn, String userId, HttpListener httpListener, int requestCode) {
        // sn is the news item and userId the reader.
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);
        params.addParam("userId", userId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryBySnNew"), params, httpListener, requestCode);
    }
    /**
     * sys/userNews/modLike 新闻喜欢
     */
    public void getNewsmodLike(Integer sn, Integer likeMark, HttpListener httpListener, int requestCode) {
        // likeMark is converted to text, so 0 is sent as "0".
        RequestParams params = new RequestParams();
        params.addParam("sn", "" + sn);
        params.addParam("likeMark", "" + likeMark);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userNews/modLike"), params, httpListener, requestCode);
    }
    /**
     * sys/newsComment/query 新闻评论
     */
    public void getNewscommentList(String beginTime, String endTime, Integer stsSn, Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode) {
        // stsSn and sn are both Integers converted to text along with paging.
        RequestParams params = new RequestParams();
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("stsSn", "" + stsSn);
        params.addParam("sn", "" + sn);
        params.addParam("firstIndex", "" + firstIndex); //第一条的索引
        params.addParam("pageSize", "" + pageSize); // 每页显示记录数

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/query"), params, httpListener, requestCode);
    }
    /**
     * sys/newsComment/add 发布新闻评论
     */
    public void getNewscommentAdd(Integer newsSn, Integer ncSn, String userId, String comments, HttpListener httpListener, int requestCode) {
        // ncSn is sent as "null" when the comment does not reply to another comment.
        RequestParams params = new RequestParams();
        params.addParam("newsSn", "" + newsSn);
        params.addParam("ncSn", "" + ncSn);
        params.addParam("userId", userId);
        params.addParam("comments", comments);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/add"), params, httpListener, requestCode);
    }
    /**
     * sys/userAccount/modSignUrl 修改个人签名
     */
    public void getmodySignUrl(String userId, String signUrl, HttpListener httpListener, int requestCode) {
        // Only the signature URL string is sent.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);              //用户sn
        params.addParam("signUrl", signUrl);                //签名URL

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/modSignUrl"), params, httpListener, requestCode);
    }
    /**
     * sys/assumeRole/writer 驾驶员章节内容记录
     */
    public void writer(String userId, String oprType, String name, HttpListener httpListener, int requestCode) {
        // oprType and name are free Strings recorded for userId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);              //用户sn
        params.addParam("oprType", oprType);                //操作类型
        params.addParam("name", name);                //名称

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/assumeRole/writer"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheck/listForT 从业人员自查列表
     */
    public void pracSelfListForT(String userId, String orgId, HttpListener httpListener, int requestCode) {
        // Lists self-check reports for a user in an organisation.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheck/findById 从业人员自查报告
     */
    public void pracSelfFindById(String selfCheckId, HttpListener httpListener, int requestCode) {
        // selfCheckId is the only key sent.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/findById"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheck/update 从业人员编辑自查报告
     */
    public void pracSelfUpdate(String selfCheckId, String pracName, String idCertNum, String mobile, String ownerName, String socialCreditCode, HttpListener httpListener, int requestCode) {
        // selfCheckId names the report to edit; the five other fields are sent as typed.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("pracName", pracName);
        params.addParam("idCertNum", idCertNum);
        params.addParam("mobile", mobile);
        params.addParam("ownerName", ownerName);
        params.addParam("socialCreditCode", socialCreditCode);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/update"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckPunish/listForT 查看处罚记录列表
     */
    public void checkPunishListForT(String selfCheckId, HttpListener httpListener, int requestCode) {
        // selfCheckId selects the report whose punishment list is fetched.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckPunish/findById 查看处罚记录详情
     */
    public void checkPunishFindById(String punishId, HttpListener httpListener, int requestCode) {
        // punishId is the only key sent.
        RequestParams params = new RequestParams();
        params.addParam("punishId", punishId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/findById"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckPunish/update 从业人员修改处罚记录
     */
    public void checkPunishUpdate(String punishId, String selfCheckId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode) {
        // isDeleted travels as a String through this same update path; there is no separate delete
        // method for these records in this class.
        RequestParams params = new RequestParams();
        params.addParam("punishId", punishId);
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("illegalTime", illegalTime);
        params.addParam("location", location);
        params.addParam("content", content);
        params.addParam("penalties", penalties);
        params.addParam("discreditLevel", discreditLevel);
        params.addParam("repairState", repairState);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/update"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckPunish/add 从业人员添加处罚记录
     */
    public void checkPunishAdd(String selfCheckId, String userId, String orgId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode) {
        // Same fields as checkPunishUpdate but without punishId, and with userId and orgId added.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("illegalTime", illegalTime);
        params.addParam("location", location);
        params.addParam("content", content);
        params.addParam("penalties", penalties);
        params.addParam("discreditLevel", discreditLevel);
        params.addParam("repairState", repairState);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/add"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckCommend/listForT 查看表彰记录列表
     */
    public void checkCommendListForT(String selfCheckId, HttpListener httpListener, int requestCode) {
        // Lists commendations under selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckCommend/findById 查看表彰记录详情
     */
    public void checkCommendFindById(String commendId, HttpListener httpListener, int requestCode) {
        // commendId is the only key sent.
        RequestParams params = new RequestParams();
        params.addParam("commendId", commendId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/findById"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckCommend/update 从业人员修改表彰记录
     */
    public void checkCommendUpdate(String commendId, String selfCheckId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Updates commendation commendId; isDeleted is a plain String flag.
        RequestParams params = new RequestParams();
        params.addParam("commendId", commendId);
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("commendTitle", commendTitle);
        params.addParam("commendNo", commendNo);
        params.addParam("issueAgency", issueAgency);
        params.addParam("content", content);
        params.addParam("issueDate", issueDate);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/update"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckCommend/add 从业人员添加表彰记录
     */
    public void checkCommendAdd(String selfCheckId, String userId, String orgId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Creates a commendation under selfCheckId for userId and orgId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("commendTitle", commendTitle);
        params.addParam("commendNo", commendNo);
        params.addParam("issueAgency", issueAgency);
        params.addParam("content", content);
        params.addParam("issueDate", issueDate);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/add"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckReward/listForT 查看奖惩情况列表
     */
    public void checkRewardListForT(String selfCheckId, HttpListener httpListener, int requestCode) {
        // Lists reward entries under selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckReward/findById 查看奖惩情况详情
     */
    public void checkRewardFindById(String rewardId, HttpListener httpListener, int requestCode) {
        // rewardId is the only key sent.
        RequestParams params = new RequestParams();
        params.addParam("rewardId", rewardId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/findById"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckReward/update 从业人员修改奖惩情况
     */
    public void checkRewardUpdate(String rewardId, String selfCheckId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Updates reward rewardId with four text fields and the isDeleted flag.
        RequestParams params = new RequestParams();
        params.addParam("rewardId", rewardId);
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("projectName", projectName);
        params.addParam("issueAgency", issueAgency);
        params.addParam("rewardDate", rewardDate);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/update"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckReward/add 从业人员添加奖惩情况
     */
    public void checkRewardAdd(String selfCheckId, String userId, String orgId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Creates a reward entry under selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("projectName", projectName);
        params.addParam("issueAgency", issueAgency);
        params.addParam("rewardDate", rewardDate);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/add"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckTask/listForT 查看执行任务信息列表
     */
    public void checkTaskListForT(String selfCheckId, HttpListener httpListener, int requestCode) {
        // Lists tasks under selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckTask/findById 查看执行任务信息详情
     */
    public void checkTaskFindById(String taskId, HttpListener httpListener, int requestCode) {
        // taskId is the only key sent.
        RequestParams params = new RequestParams();
        params.addParam("taskId", taskId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/findById"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckTask/update 从业人员修改执行任务信息
     */
    public void checkTaskUpdate(String taskId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Unlike the other update methods, no selfCheckId is sent; taskId alone names the task.
        RequestParams params = new RequestParams();
        params.addParam("taskId", taskId);
        params.addParam("taskName", taskName);
        params.addParam("dispatchOrg", dispatchOrg);
        params.addParam("completion", completion);
        params.addParam("completeDate", completeDate);
        params.addParam("isDeleted", isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/update"), params, httpListener, requestCode);
    }
    /**
     * sys/pracSelfCheckTask/add 从业人员添加执行任务信息
     */
    public void checkTaskAdd(String selfCheckId, String userId, String orgId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode) {
        // Creates a task under selfCheckId for userId and orgId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId", selfCheckId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("taskName", taskName);
        params.addParam("dispatchOrg", dispatchOrg);
        params.addParam("completion", completion);
        params.addParam("completeDate", completeDate);
        params.addParam("isDeleted", isDeleted);

        Log.e("测试", "checkTaskAdd: "
                + " selfCheckId: " + selfCheckId + " userId: " + userId + " orgId: " + orgId + " taskName: " + taskName
                + " dispatchOrg: " + dispatchOrg + " completion: " + completion + " completeDate: " + completeDate + " isDeleted: " + isDeleted);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/add"), params, httpListener, requestCode);
    }
    /**
     * sys/attach/add 附件添加
     */
    public void attachAdd(String attType, String relId, String attachName, String fileType, String data, HttpListener httpListener, int requestCode) {
        // data is a String, so any file content must already be turned into text by the caller.
        // fileType and attachName describe it.
        RequestParams params = new RequestParams();
        params.addParam("attType", attType);        //附件类型（表名）
        params.addParam("relId", relId);            //关联id
        params.addParam("attachName", attachName);  //文件名称
        params.addParam("fileType", fileType);      //文件类型（pdf jpeg）
        params.addParam("data", data);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/add"), params, httpListener, requestCode);
    }
    /**
     * sys/attach/listForT 查看上传的附件列表
     */
    public void attachListForT(String relId, HttpListener httpListener, int requestCode) {
        // Lists attachments linked to relId.
        RequestParams params = new RequestParams();
        params.addParam("relId", relId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/listForT"), params, httpListener, requestCode);
    }
    /**
     * sys/attach/delete 删除附件
     */
    public void attachDelete(String sn, HttpListener httpListener, int requestCode) {
        // sn is a String here, so it goes through unconverted.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/delete"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryBaseInfo 基本信息
     */
    public void queryBaseInfo(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Region, credit year and ID number identify the person for this and the next five
        // queries.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryBaseInfo"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryCreditJudgeInfo 最近信誉等级评定结果
     */
    public void queryCreditJudgeInfo(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys as queryBaseInfo.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryCreditJudgeInfo"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryPenalDishInfo 处罚情况
     */
    public void queryPenalDishInfo(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys, sent to queryPenalDishInfo.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryPenalDishInfo"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryOtherDishInfo 其他失信信息
     */
    public void queryOtherDishInfo(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys, sent to queryOtherDishInfo.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryOtherDishInfo"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryPracHonorList 表彰情况
     */
    public void queryPracHonorList(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys, sent to queryPracHonorList.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryPracHonorList"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryRedList 红名单记录
     */
    public void queryRedList(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys, sent to queryRedList.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryRedList"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryBlackList 黑名单记录
     */
    public void queryBlackList(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys, sent to queryBlackList.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);              //地区
        params.addParam("creditYear", creditYear);  //信誉周期
        params.addParam("idCertNum", idCertNum);    //身份证件号码

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryBlackList"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryApplyStatus 准入记录
     */
    public void queryApplyStatus(String applyId, HttpListener httpListener, int requestCode) {
        // Only applyId is sent.
        RequestParams params = new RequestParams();
        params.addParam("applyId", applyId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryApplyStatus"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryScoreEducList 继续教育学时
     */
    public void queryScoreEducList(String adId, String idCertNum, HttpListener httpListener, int requestCode) {
        // No creditYear is sent, unlike most of the queries above.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("idCertNum", idCertNum);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryScoreEducList"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryUserAndEduCycle 继续教育课程
     */
    public void queryUserAndEduCycle(String adId, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same two keys as queryScoreEducList.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("idCertNum", idCertNum);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryUserAndEduCycle"), params, httpListener, requestCode);
    }
    /**
     * sys/pracPersionInterface/queryPracSelfCheck 自查报告
     */
    public void queryPracSelfCheck(String adId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode) {
        // Same three keys as queryBaseInfo.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("creditYear", creditYear);
        params.addParam("idCertNum", idCertNum);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracPersionInterface/queryPracSelfCheck"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/findById 违法行为详情
     */
    public void vioTrainFindById(String discreditId, String scoreEducId, HttpListener httpListener, int requestCode) {
        // Both ids are sent; the two apply methods below send only one each.
        RequestParams params = new RequestParams();
        params.addParam("discreditId", discreditId);
        params.addParam("scoreEducId", scoreEducId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findById"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/applyByDiscreditId 违法信息短信提交
     */
    public void vioTrainApplyByDiscreditId(String orgId, String userId, String plateNo, String vttSn, String depName, String discreditType, String discreditId, String discreditContent, HttpListener httpListener, int requestCode) {
        // Eight Strings, vttSn included, are sent unconverted.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("vttSn", vttSn);
        params.addParam("depName", depName);
        params.addParam("discreditType", discreditType);
        params.addParam("discreditId", discreditId);
        params.addParam("discreditContent", discreditContent);
        Log.e("测试", "onEventMainThread: " + orgId + " " + userId + " " + plateNo + " " + vttSn + " " + depName + " " + discreditType + " " + discreditId + " " + discreditContent);


        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByDiscreditId"), params, httpListener, requestCode);
    }
    /**
     * course/userViolationTraining/applyByScoreEducId 获取短信培训详情
     */
    public void vioTrainApplyByScoreEducId(String orgId, String userId, String plateNo, String vttSn, String scoreEducId, HttpListener httpListener, int requestCode) {
        // scoreEducId replaces the discredit fields of the method above.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("vttSn", vttSn);
        params.addParam("scoreEducId", scoreEducId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByScoreEducId"), params, httpListener, requestCode);
    }
}
