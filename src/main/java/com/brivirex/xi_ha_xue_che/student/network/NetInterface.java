/*
 * Central catalog of server endpoints for the student app: static methods and fields turn relative
 * script paths into full URLs by prefixing the base string IP (the API root) or IpAddress (the
 * site root), and a few methods return fixed absolute URLs outside that host. Instance methods,
 * reached through getInstance(), pack form values into a HashMap<String,String> and wrap them,
 * with an HTTP verb from Volley's Request.Method, into a RestEntity for callers to send. Static
 * get...Map helpers instead return a Map<String,Object> of boxed values and are paired with URL
 * getters such as getCancelOrder() or getFinishedOrder(). Every URL is concatenated at call time,
 * so the bases are read each time a method runs.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.util.Log;

import com.android.volley.Request;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.EditUserInfoSubmit;

import java.util.HashMap;
import java.util.Map;

public class NetInterface {
	
	public static String IMAGE;
	public static String getGetmediaagree;
	public static String getarticle;
	public static String getarticlecontent;
	public static String gethaowaiarticle;
	public static String gethaowaicomment;
	public static String gethaowaimorecomment;
	public static String getnxh;
	public static String getxihashouye;

	/**
	 * API root, equal to IpAddress plus "api/". Both bases are public, static and non-final, and
	 * no method caches its result, so assigning either one changes every URL built after that
	 * point.
	 */
	public static String IP = "https://api.drivingapp.example:8001/api/";
	/**
	 * Site root used for embedded web pages and for scripts outside the api folder, such as the
	 * trajectory and car-position scripts.
	 */
	public static String IpAddress = "https://api.drivingapp.example:8001/";
	
	/********************主页面********************/
	//更新消息标记
	public static String getUpdateMessageFlag = "read_message.php";
	//获取消息
	public static String getMessageinfo = "get_member_message.php";
	//用户城市名称获取城市ID
	public static String getCityIdByCityName = "get_city_name.php/cityname";
	
	/**
	 * The private paths below can be reached only through the methods of this class that join them
	 * to IP.
	 */
	private static String ad = "get_ads.php";//获取广告内容

	/*********************用户***********************/
	private static String login = "_login.php";// 登录
	private static String register = "register.php";
	private static String getCheck = "_get_verification_code.php";// 获取验证码
	private static String forgetpassword = "forget_pass.php";// 忘记密码验证验证码
	private static String changepassword = "set_user_pass.php";// 修改密码
	
	private static String city = "get_cities_by_school.php";// 城市
	private static String popdata = "get_search_coach_condition.php";
	
	private static String coachList = "my_appoint_car.php";//教练列表页面
	private static String coachNewDetail = "_get_coach_detail.php";//教练详情
	/**
	 * The car ID is appended straight after the trailing slash, so queryCarJilulist(7) ends in
	 * "get_car_info.php/id/7".
	 */
	private static String CarJilulist="get_car_info.php/id/" ;//根据车ID获取车的性能
	//订单
	public static String orderSubmit = "send_orders.php";//提交订单
	
	/**
	 * Joins IP with the public orderSubmit path, so reassigning orderSubmit also changes this URL.
	 */
	public static String postsubmitOrderUrl(){
		return IP +orderSubmit; 
	}
	public static String orderList = "get_student_orders.php";
	public static String orderCancel = "cancel_orders.php";
	public static String oderDone = "finish_orders.php";
	public static String orderValute = "student_comment_coach.php";
	public static String searchCoach = "search_coach.php";
	public static String ordercheckinfo = "order_check.php";
	//学校地图获取学校信息
	public static String getSchoolCardInfo(){
		return IP +"/get_school_card_info.php";
	}
	//学校地图列表
	public static String getShcoolMapList(){
		return IP +"get_school_map_list.php";
	}
	public static String editUserInfo = "update_user_info.php";

	public static String postSearchCoach(){
		return IP +searchCoach;
	}
	public static String postcoachNewDetail(){
		return IP +coachNewDetail;
	}
	
	//播放视频的视频url
	public static String getVideoInfo(){
		return IP+"get_video_info.php";
	}
	
	//完成订单的url
	public static String getFinishedOrder(){
		return IP +oderDone;
	}
	
	//取消订单的url
	public static String getCancelOrder(){
		return IP+orderCancel;
	}
	
	//获取我的订单的url
	public static String getMyOrderlist(int id,int status,int page){
		// Builds a path-style query from the three ints in a fixed order. For id 12, status 1 and
		// page 3, the URL ends in "/id/12/status/1/page/3".
		return IP+"/get_student_orders.php/id/"+id+"/status/"+status+"/page/"+page;
	}
	//首页获取教练列表的页面url
	public static String getNewCoachList(){
		return IP + coachList;
	}
	//获取地图教练的列表
	public static String getMapCoachList(){
		return IP+"get_school_coach_list.php";
	}
	
	public static String getOrderCheckinfo(){
		return IP+ordercheckinfo;
	}
	
////////////////////////////////////////学员端接口
	//消息列表
	public static String postNoticeMessage() {
		return IP + "/get_notice_message.php";
	}
	//系统消息列表
	public static String postMessage() {
		return IP + "/" + getMessageinfo;
	}

	//消息删除
	public static String postDeleteMessage() {
		return IP + "/delete_message.php";
	}
	//学校列表
	public static String getSchoolList(){
		return IP+"get_school_list.php";
	}
	//学校详情
	public static String getSchoolDetail(){
		return IP+"get_school_detail.php";
	}
	//学校评价
	public static String getSchoolComment(){
		return IP+"get_school_comment_list.php";
	}
	//地址
	public static String getSchoolAddress(){
		return IP+"get_school_address_list.php";
	}
	//身份验证
	public static String getUserIdCard(){
		return IP+"identify_validate.php/id/:id";
	}
	//学车的报名
	public static String getApplySchoolOrder(){
		return IP+"school_payment.php";
	}
	//我的报名记录
	public static String getMyApplyOrder(){
		return IP+"myorder.php";
		
	}
	//我的订单页面url
	public static String getmyOrderUrl(int user_id){
		// Web page under the site root, not the API root. user_id goes in the query string
		// followed by a fixed from=1, so user 42 yields "myorder.html?user_id=42&from=1".
		return IpAddress + "service/m/school/myorder.html?user_id="+user_id+"&from=1";
		
	}
	//爱车圈
	public static String getFriendUrl(){
		// Returns a fixed absolute address outside both bases, so changing IP or IpAddress does
		// not affect it. The three getters below work the same way.
		return "http://buluo.qq.com/p/barindex.html?from=share&bid=268356";
		
	}
	//资讯
	public static String getZiXunSport(){
		return "http://m.toutiao.com/m5226681213/";
	}
	//预约考试
	public static String getYuYueKaoshi(){
		return "http://122.gov.cn/m/map/select";
	}
	//汽车商城
	public static String getCarShangCheng(){
		return "http://m.autohome.com.cn/";
	}
	//关于
	public static String getAboutUrl(){
		return IpAddress + "service/sadmin/index.php?action=about";
		
	}
	
	//学校页面url
	public static String getShcoolUrl(int cityid,String lngString,String latString,int user_id){
		// Longitude and latitude arrive as strings and are inserted unchanged, while sort=default
		// and from=1 are fixed. For cityid 5 and user_id 9, the query carries city_id=5 first,
		// then the lng and lat pairs, from=1 and user_id=9.
		String school_URL =IpAddress + "service/m/school/index.html?sort=default&city_id="+cityid+"&lng="+lngString+"&lat="+latString+"&from=1"+"&user_id="+user_id;
		return school_URL;
		
	}
	
	
	/******************************************/

	private static NetInterface netService;

	/**
	 * Creates the single shared instance on the first call and returns the same object afterward.
	 * The class holds no instance fields, so the instance only gives access to the RestEntity
	 * builders.
	 */
	public static NetInterface getInstance() {
		if (netService == null) {
			netService = new NetInterface();
		}
		return netService;
	}

	// RestEntity 请求类型：Volley 的 Request.Method
	public RestEntity UpdateMessageFlag(String member_id,String id){
		// Posts the member and message IDs, both already strings. The script path is read from the
		// public getUpdateMessageFlag field at call time.
		HashMap<String, String> params = new HashMap<String, String>();
	
		params.put("member_id", member_id);
		params.put("id", id);
		return new RestEntity(Request.Method.POST, IP + getUpdateMessageFlag,
				params); 
	}

	public static String getAds() {
		return IP + ad;
	}
	public static Map<String,Object> getOrderCheckMap(int user_id,int coach_id,String time_config_id,String date,int coupon_id,int param_1,int param_2,String param_3,String param_4){
		// Unlike the RestEntity builders, the values stay typed: ints are autoboxed to Integer and
		// strings are kept as given. The four generic param slots are each stored under their own
		// key.
		Map<String,Object> params = new HashMap<String,Object>();
		
		params.put("user_id", user_id);
		params.put("coach_id", coach_id);
		params.put("time_config_id", time_config_id);
		params.put("date",date);
		params.put("coupon_id",coupon_id);
		params.put("param_1", param_1);
		params.put("param_2", param_2);
		params.put("param_3", param_3);
		params.put("param_4", param_4);
		return params;
	}
	/**
	 * 获取消息列表
	 */
	public RestEntity getMessagelist(String member_id,String member_type,String page){
		HashMap<String, String> params = new HashMap<String, String>();
	
		params.put("member_id", member_id);
		params.put("member_type", member_type);
		params.put("page", page);
		
		// page is taken as a string, so the caller is responsible for formatting the page number.
		return new RestEntity(Request.Method.POST, IP + getMessageinfo,
				params);
	}
	/********************* 用户 ***********************/
	public RestEntity identifyingCodeLogin(String phone, String pass,
			String code,String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		// All four values go into the same POST body, and the phone is sent under the key
		// user_phone.
		params.put("user_phone", phone);
		params.put("pass", pass);
		params.put("code", code);
		params.put("type", type);
		return new RestEntity(Request.Method.POST, IP + login, params);
	}

	/*********************
	 * 公共部分
	 *********************/
	/**
	 * 获取城市Id
	 * @param paramCityName
	 */
	public RestEntity getCityIdByCityName(String paramCityName) {
		
		// The city name is appended as a path segment exactly as given, with no encoding in this
		// method. The static getCityIDByCityName below returns the same URL as a plain string.
		return new RestEntity(Request.Method.GET, IP
				+ getCityIdByCityName + "/" + paramCityName);
	}
	
	public static String getCityIDByCityName(String paramCityName) {

		return IP + getCityIdByCityName + "/" + paramCityName;
	}
	
	
	/**
	 * 获取验证码
	 * 
	 * @param paramString
	 */
	public RestEntity getCheck(String paramString) {
		// Sends the phone number as a path segment and always requests type 0, since there is no
		// parameter to choose another type.
		return new RestEntity(Request.Method.GET, IP + getCheck + "/phone/"
				+ paramString + "/type/0");
	}


	/**
	 * 注册
	 */
	public RestEntity identifyingCodeRegister(String telphone,
			String password, String checkCode) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Registration posts the phone under the key phone, while login uses user_phone, so the
		// two forms do not share key names.
		params.put("phone", telphone);
		params.put("pass", password);
		params.put("code", checkCode);
		return new RestEntity(Request.Method.POST, IP + register, params);
	}

	/**
	 * 忘记密码
	 */
	public RestEntity identifyingCodeForgetPwd(String phone, String pass,
			String checkCode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", checkCode);
		params.put("pass", pass);
		return new RestEntity(Request.Method.POST, IP + forgetpassword,
				params);
	}

	/**
	 * Supplies only the URL for password changes; the caller builds the request body.
	 */
	public static String getModifyPwd() {
		return IP + changepassword;
	}
	
	public RestEntity queryCity() {
		String lUrl = IP + city;
		return new RestEntity(Request.Method.GET, IP + city);
	}

	
	public RestEntity queryPopData() {
		String lUrl = IP + city;

		// Fetches the coach search filter options with a GET that carries no parameters.
		return new RestEntity(Request.Method.GET, IP + popdata);

	}
	/**
	 * 首页获取教练列表页面
	 */
	public RestEntity queryCoachList(String type, int licenseType,
			int licenseSubject, double latitude, double longitude,int cityId) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Numbers become strings through + "", so a latitude of 34.25 is sent as "34.25" and
		// license type 2 as "2". The key is spelled lisence_id and must stay that way to match the
		// form field name.
		params.put("lat", latitude + "");//纬度
		params.put("lng", longitude + "");//经度
		params.put("lisence_id", licenseType + "");//驾照类型
		params.put("lesson_id", licenseSubject + "");//科目类型
		params.put("city_id", cityId + "");
		params.put("type", type);
	
		return new RestEntity(Request.Method.POST,IP  + coachList,
				params);
	}
	
	//查询某个时间段的
	public RestEntity queryTimeCoachList(String type, int licenseType,
											int licenseSubject, double latitude, double longitude,int cityId,String startTime,String endTime) {
		// Uses the same endpoint and keys as queryCoachList, plus start_time and end_time, so the
		// two requests differ only by those two entries.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("lat", latitude + "");//纬度
		params.put("lng", longitude + "");//经度
		params.put("lisence_id", licenseType + "");//驾照类型
		params.put("lesson_id", licenseSubject + "");//科目类型
		params.put("city_id", cityId + "");
		params.put("type", type);
		params.put("start_time",startTime);
		params.put("end_time",endTime);
		
		return new RestEntity(Request.Method.POST,IP  + coachList,
				params);
	}
	
		/*
		* 教练详情页接口
		 */
		public RestEntity queryCoachDetail(int coachId,
										   String lesson_type,String licence_type) {
			HashMap<String, String> params = new HashMap<String, String>();
			// licence_type gets + "" even though it is already a String. That turns a null into
			// the text "null", while a null lesson_type stays null in the map.
			params.put("id", coachId + "");
			params.put("lesson_type", lesson_type);
			params.put("licence_type", licence_type+"");

			return new RestEntity(Request.Method.POST,
					IP  + coachNewDetail,
					params);
		}
	
	//根据车ID获取车的性能
	public RestEntity queryCarJilulist(int carid) {
		// Logs the full URL, then builds a GET with carid appended straight after the trailing
		// slash of CarJilulist.
		Logging.i("测试地址汽车保险："+IP  + CarJilulist + carid);
		return new RestEntity(Request.Method.GET,IP  + CarJilulist + carid );
	}
	
	
	/**
	 * 订单信息
	 */
	public RestEntity queryOrderList(int userId,int type) {
		
		String lUrl = IP + orderList + "/id/" + userId + "/status/"+ type;
		// The status follows the user ID as a path segment. For user 8 and type 2, the path ends
		// in "get_student_orders.php/id/8/status/2", and getMyOrderlist adds a page segment to the
		// same shape.
		return new RestEntity(Request.Method.GET,IP + orderList + "/id/" + userId + "/status/"
				+ type);
	}
	/**
	 * 订单详情
	 */
	public RestEntity queryOrderdetail() {
		String lUrl = IP + orderList;
		// orderDetail is a static field declared just below. Java allows this forward reference
		// inside a method body, and the field's value is read at call time.
		return new RestEntity(Request.Method.GET,IP + orderDetail);
	}

	public static String orderDetail;
	
	/**
	 * 取消订单
	 * @param orderId
	 * @param number
	 * @param userId
	 * @param type
	 * @param sCancelReason
	 * @return
	 */
	public static Map<String, Object> getCancelOrderMap(int orderId, String number,
			int userId, int type, String sCancelReason) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The keys follow the server's form names: content carries the cancel reason text, and
		// type is stored as a boxed Integer.
		params.put("order_id", orderId);
		params.put("order_no", number);
		params.put("user_id", userId);
		params.put("type", type);
		params.put("content", sCancelReason);
		return params;
	}
	/**
	 * 取消原因
	 * @return
	 */
	public static Map<String, Object> getCancelReasonMap(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Wraps the order type under order_type. cancelAppointOrder() and getCancelReason() return
		// the same URL, so this value is what separates the two cases.
		params.put("order_type", type);
		return params;
	}
	
	/**
	 * 完成订单
	 * @param orderId
	 * @param number
	 * @param userId
	 * @return
	 */
	
	public static Map<String,Object> getDoneOrderMap(int orderId,String number,int userId){
		Map<String,Object> params = new HashMap<String,Object>();
		// Identifies the order by both its numeric ID and its order number, plus the user
		// finishing it. It is paired with getFinishedOrder().
		params.put("order_id", orderId);
		params.put("order_no", number);
		params.put("user_id", userId);
		return params;
		
	}
	/**
	 * 评价订单
	 * @return
	 */
	public RestEntity EvaluteOrder(int coachId,int userId,String number,float coachRating,float schoolRating,String coachEvalute,String schoolEvalute) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Float ratings are turned into text, so 4.5f becomes "4.5". The + "" on the two comment
		// strings turns a null into "null".
		params.put("coach_id", coachId + "");
		params.put("order_no", number +"");
		params.put("user_id", userId +"");
		params.put("coach_star", coachRating +"");
		params.put("school_star", schoolRating +"");
		params.put("coach_content", coachEvalute +"");
		params.put("school_content", schoolEvalute +"");
		return new RestEntity(Request.Method.POST,IP +orderValute,params);
	}
	
	
	public static Map<String, Object> postSearchCoachMap(String name, int type,
			double lat, double lng, int cityId) {
		// type selects the search mode and is kept as an Integer, while the coordinates are kept
		// as Double. It is paired with postSearchCoach().
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", name);// 教练名
		params.put("type", type);// 搜索类型
		params.put("lat", lat);// 纬度
		params.put("lng", lng);// 经度
		params.put("city_id", cityId);
		return params;
	}
	
	/**
	 * 提交用户信息接口
	 */
	public RestEntity submitUserInfo(EditUserInfoSubmit mUserInfo) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Two conversions are mixed here. Getters joined with + "" always yield text, while name,
		// age, ID number, address, phone and real name are put in as returned, so a null stays
		// null in the map.
		params.put("user_name", mUserInfo.getmUserName());// 用户名
		params.put("sex", mUserInfo.getmUserSex()+"");// 性别
		params.put("age", mUserInfo.getmUserAge());
		params.put("license_num", mUserInfo.getmUserPssNum()+"");// 驾照号
		params.put("i_card", mUserInfo.getmUserIDNumber());// 身份证号
		params.put("address", mUserInfo.getmUserAddress());// 地址
		params.put("user_id", mUserInfo.getmUserId()+"");
		params.put("photo_id", mUserInfo.getmPhotoId()+"");// 头像id
		Logging.i("默认头像ID" + mUserInfo.getmPhotoId());
		params.put("phone", mUserInfo.getmUserPhone());
		params.put("real_name", mUserInfo.getmUserRealName());

		return new RestEntity(Request.Method.POST, IP
				+ editUserInfo,  
				params);
	}

	public RestEntity queryUserInfo(int type, int userId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type + "");
		params.put("member_id", userId + "");
		// Logs the target URL and both parameters at error level before building the POST.
		// getUserInfo is declared below and is read at call time.
		Log.e("ddd", IP + getUserInfo + ", type:" +type +",  member_id:"+userId);
		return new RestEntity(Request.Method.POST, IP
				+ getUserInfo,
				params);

	}
	public static String getUserInfo = "get_member_info.php";
	/**
	 * 一键学车拉取的内容
	 */
	public static String getnxh(){
		// Java keeps fields and methods in separate namespaces, so this method and the static
		// field getnxh above are separate members, and the URL returned here never reads that
		// field. The same holds for getarticle, getarticlecontent, getxihashouye,
		// gethaowaiarticle, gethaowaicomment, gethaowaimorecomment and getGetmediaagree.
		return IP + "get_subject_info.php";
	}
	/**
	 * 首页轮播之外的列表
	 */
	public static String getarticle(){
			return IP+"get_article_list.php";	
	}
	/**
	 * 通过ID查找文章内容
	 */
	public static String getarticlecontent(){
		return IP+"get_article_info.php";
	}
	/**
	 * 首页分页查找广告和帖子
	 */
	public static String getxihashouye(){
		return IP+"get_mix_article_list.php";
	}
	
	
	/**
	 * 支付
	 */
	
	//使用微信支付
	public static String payWeiXin(){
		// The payment scripts live in the v2/order folder under the API root. nopaySubmitByweixin,
		// nopaySubmitByAlipay and nopaySubmitByyinlian return these same three URLs.
		return IP+"v2/order/wxpay.php";
		
	}
	//银联支付
	public static String payUnion(){
		return IP+"v2/order/unipay.php";
		
	}
	//用支付宝支付
	public static String payZhiFuBao(){
		return IP+"v2/order/alipay.php";
	}
	/**
	 * 即时学车获取订单
	 */
	public static String getWxOrder(){
		// Points to send_appoint_orders.php, while baomingJiaXiao() points to
		// send_signup_orders.php; both scripts sit in the same v2/order folder.
		return IP+"v2/order/send_appoint_orders.php";
	}
	//报名驾校获取订单
	public static String baomingJiaXiao(){
		return IP+"v2/order/send_signup_orders.php";	
	}
	
	public static String nopaySubmitByAlipay(){
		return IP +"v2/order/alipay.php";
		
	}
	public static String nopaySubmitByweixin(){
		return IP +"v2/order/wxpay.php";
	}
	public static String nopaySubmitByyinlian(){
		return IP +"v2/order/unipay.php";
	}
	
	
	//即时学车里面订单取消具体原因
	public static String cancelAppointOrder(){
		// Returns the same URL as getCancelReason(), so the two getters differ only in name.
		return IP+"v2/order/get_cancel_reason.php";
	}
	//在线订单取消。
	public static String cancelZaiXian(){
			return IP+"v2/order/cancel_appoint_order.php";
	}
	//报名订单取消
	 public static String getCancelSchool(){
		 return IP+"v2/order/cancel_signup_order.php";
	 }
	 //报名取消订单具体原因
	 public static String getCancelReason(){
		 return IP+"v2/order/get_cancel_reason.php";
		 
	 }
	 //我的订单中报名学车
	 public static String getOrderSchool(){
		 return IP+"v2/order/my_signup_order.php";
	 }
	 //获取特定文章列表
	 public static String getcatelist(){
		 return IP+"get_cate_article_list.php";
	 }
	 //根据文章id获取文章详情
	 public static String gethaowaiarticle(){
		 return IP+"get_article_detail.php";
	 }
	 //获取文章的评论
	 public static String gethaowaicomment(){
		 return IP+"article_comment.php";
	 }
	 //获取文章更多评论
	 public static String gethaowaimorecomment(){
		 return IP+"more_comments.php";
	 }
	 //获取文章评论的喜欢
	 public static String getGetmediaagree(){
			 return IP+"comment_like.php";
	 }
	 //获取我的订单
	 public static String getStudentStudyOrder(){
		 // This is the v2 student order list, a different script from the get_student_orders.php
		 // directly under the API root used by getMyOrderlist and queryOrderList.
		 return IP+"v2/order/get_student_orders.php";
	 }
	 
	 
	 /**
	  * 轨迹回放url
	  */
	 public static String getTrajectoryPlayback(){
		 // Built from the site root rather than IP, so the path runs through the ecoach/api
		 // folder, which getCar_SiteTxt below also uses.
		 return IpAddress + "ecoach/api/get_exam_history.php";
	 }
	 
	 /**
	  * 获取车的位置url
	  */
	 public static String getCar_SiteTxt(){
		 return IpAddress + "ecoach/api/map_car.php";
	 }
}
