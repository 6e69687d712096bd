/*
 * Turns JSON text returned by the server into the app's model objects and plain strings, with one
 * static method for each response shape. Each method first creates an empty result object or list,
 * parses the text with org.json, and follows a fixed path to the values. The path is usually a
 * top-level "data" key, but some methods use "info", "article_list", "cate_list" or a bare array.
 * Values are copied into the model through setters. Methods share no state and need no call order.
 * JSON failures are caught inside each method, so callers get null, an empty string, or an empty
 * or partly filled result instead of an exception.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.annotation.SuppressLint;
import android.util.Log;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Article;
import com.brivirex.xi_ha_xue_che.student.model.BookTime;
import com.brivirex.xi_ha_xue_che.student.model.BookTimeList;
import com.brivirex.xi_ha_xue_che.student.model.CarInfo;
import com.brivirex.xi_ha_xue_che.student.model.Car_SiteInfo;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.model.Coach;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.model.CoachEvalution;
import com.brivirex.xi_ha_xue_che.student.model.Comment;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiArticle;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiCate;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;
import com.brivirex.xi_ha_xue_che.student.model.HeadFootNews;
import com.brivirex.xi_ha_xue_che.student.model.HeadMidNews;
import com.brivirex.xi_ha_xue_che.student.model.HeadNews;
import com.brivirex.xi_ha_xue_che.student.model.LessonType;
import com.brivirex.xi_ha_xue_che.student.model.LisenceType;
import com.brivirex.xi_ha_xue_che.student.model.MainMessage;
import com.brivirex.xi_ha_xue_che.student.model.MapSchool;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussMore;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussPost;
import com.brivirex.xi_ha_xue_che.student.model.Message;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.MineEvalution;
import com.brivirex.xi_ha_xue_che.student.model.MoreSchoolAddress;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.model.Order;
import com.brivirex.xi_ha_xue_che.student.model.OrderDetail;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.model.SchoolDetail;
import com.brivirex.xi_ha_xue_che.student.model.TrajectoryPlayback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:解析请求接口的数据
 */
public class JsonUtils {
	
	/**
	 * 功能:解析返回的code码<br>
	 * @param serverString 服务器返回数据
	 * @return 
	 */
	public static String parseResultCode(String serverString) {
		// Starts as null, so a body that does not parse, or that has no "code" key, returns null.
		// A caller must therefore check for null before comparing the result with a code value.
		String code = null;
		try {
			JSONObject obj = new JSONObject(serverString);
			// On Android, getString turns a numeric value into its text, so {"code":200} yields
			// "200" and {"code":"200"} yields the same string.
			code = obj.getString("code");
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return code;
	}
	
	/**
	 * 功能:解析返回的data<br>
	 * @param serverString 服务器返回数据
	 * @return 
	 */
	public static String parseResultData(String serverString) {
		// Returns null when the body does not parse or has no "data" key, matching
		// parseResultCode.
		String data = null;
		try {
			JSONObject obj = new JSONObject(serverString);
			// If "data" holds an object or an array, getString returns its JSON text rather than
			// failing, so the result can be handed to another parser in this class.
			data = obj.getString("data");
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return data;
	}
	/**
	 * 功能:解析返回的errNum<br>
	 * @param serverString 服务器返回数据
	 * @return 
	 */
	public static String parseResultErrNum(String serverString) {
		// Same pattern as parseResultCode, but for the "errNum" key; the local is named data only
		// by reuse.
		String data = null;
		try {
			JSONObject obj = new JSONObject(serverString);
			data = obj.getString("errNum");
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return data;
	}
	
	
	
	/**
	 * 功能:解析返回的地图驾校列表<br>
	 * @param serverString 服务器返回数据
	 * @return 
	 */
	public static ArrayList<MapSchool> getmapShcoolList(String serverString) {
		// The list is created before the try, so a body that cannot be parsed still gives a
		// non-null, empty list rather than null.
		ArrayList<MapSchool> schoolList = new ArrayList<MapSchool>();
		try {
			JSONObject obj = new JSONObject(serverString);
			JSONArray arr = obj.getJSONArray("data");	
			// Every element must carry all seven keys read below, because none are guarded by
			// isNull. A missing key throws and ends the whole loop. For example, if the third of
			// five entries lacks "lat", the returned list holds only the first two schools.
			for (int i = 0; i < arr.length(); i++) {
				MapSchool school = new MapSchool();
				JSONObject messageitemObj = arr.getJSONObject(i);		
				school.setBrand(messageitemObj.getString("brand"));
				school.setL_school_id(messageitemObj.getString("l_school_id"));
				school.setLat(messageitemObj.getString("lat"));			
				school.setLng(messageitemObj.getString("lng"));
				school.setLocation(messageitemObj.getString("location"));
				school.setS_school_name(messageitemObj.getString("s_school_name"));
				school.setS_thumb(messageitemObj.getString("s_thumb"));
				schoolList.add(school);
			}
		} catch (JSONException e) {
			Logging.i("获取地图学校出错:" + e.toString());
		}
		return schoolList;
	}
	
	
	/**
	 * Reads a top-level "data" array of messages. It copies the same five fields as the loop in
	 * getMessageList, but from the root of the response instead of from a nested object.
	 */
	public static ArrayList<Message> getMessagedataList(String serverString) {
		ArrayList<Message> messageList = new ArrayList<Message>();
		try {
			JSONObject obj = new JSONObject(serverString);
			JSONArray arr = obj.getJSONArray("data");	
			for (int i = 0; i < arr.length(); i++) {
				Message msg = new Message();
				JSONObject messageitemObj = arr.getJSONObject(i);
				// The id must be a number or numeric text. The read flag is kept as text
				// ("is_read"), so callers compare strings, not booleans.
				msg.setId(messageitemObj.getInt("id"));
				msg.setFstime(messageitemObj.getString("dt_sender"));
				msg.setContent(messageitemObj.getString("s_content"));
				msg.setFromstring(messageitemObj.getString("s_from"));
				msg.setReadString(messageitemObj.getString("is_read"));
				
				messageList.add(msg);
			}
		} catch (JSONException e) {
			// A failure prints the stack trace and returns the messages parsed before the failing
			// element.
			e.printStackTrace();
		}
		return messageList;
	}
	/**
	 * 获取消息盒子的消息和消息列表
	 * @param serverString
	 * @return
	 */
	public static MainMessage getMessageList(String serverString) {
		// The result object is returned even when parsing fails, so callers receive a MainMessage
		// whose fields may be unset.
		MainMessage msgm = new MainMessage();
	
		try {
			JSONObject obj = new JSONObject(serverString);
			// Here "data" is an object, not an array. It holds the notice summary plus a nested
			// message array.
			JSONObject data = obj.getJSONObject("data");
			
			msgm.setNotice_content(data.getString("notice_content"));
			// The read and unread counts must be integers or numeric text. A missing count aborts
			// parsing before the message list is built.
			msgm.setRead_notice_num(data.getInt("read_notice_num"));
			msgm.setUnread_notice_num(data.getInt("unread_notice_num"));
			msgm.setNotice_time(data.getString("notice_time"));
			
			// The list is attached only after the whole array parses. A bad message therefore
			// leaves messlist unset, while the four notice fields above stay filled.
			ArrayList<Message> messageList = new ArrayList<Message>();
			// The key "systemm_message" is read exactly as spelled here and must match the server
			// field.
			JSONArray arr = data.getJSONArray("systemm_message");
			for (int i = 0; i < arr.length(); i++) {
				Message msg = new Message();
				JSONObject messageitemObj = arr.getJSONObject(i);
				msg.setId(messageitemObj.getInt("id"));
				msg.setFstime(messageitemObj.getString("dt_sender"));
				msg.setContent(messageitemObj.getString("s_content"));
				msg.setFromstring(messageitemObj.getString("s_from"));
				msg.setReadString(messageitemObj.getString("is_read"));
				
				messageList.add(msg);
			}
			
			msgm.setMesslist(messageList);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msgm;
	}
	/**
	 * 功能:解析返回的登录状态<br>
	 * @param 返回数据
	 * @return 登录状态
	 */
	public static String parseResultLoginState(String msg) {
		// Unlike most parsers here, "is_login" is read from the top level of the response, not
		// from under "data".
		String loginstate = null;
		try {
			JSONObject obj = new JSONObject(msg);
			loginstate = obj.getString("is_login");
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return loginstate;
	}
	
	/**
	 * 功能:解析返回的data<br>
	 * @param 返回数据
	 * @return 广告数据列表
	 */
	public static List<String> parseAdList(String msg) {
		// Returns an empty list when "data" is missing or not an array. Otherwise it returns the
		// entries up to the first one that fails.
		List<String> adlist = new ArrayList<String>();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONArray dataArray = obj.getJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				// Each array entry is taken as text. A number entry becomes its decimal text, and
				// an object entry becomes its JSON text.
				adlist.add(dataArray.getString(i));
			}
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return adlist;
	}
	/**
	 * 功能:解析返回开通城市列表<br>
	 * @param 返回数据
	 * @return 城市列表
	 */
	public static ArrayList<City> parseCity(String msg) {
		// Builds one City for each element of "data". All seven keys are required, so one
		// incomplete city stops the list at that point.
		ArrayList<City> adlist = new ArrayList<City>();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONArray dataArray = obj.getJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				City ac=new City();
				JSONObject s = dataArray.getJSONObject(i);
				ac.setId(s.getInt("id"));
				ac.setCityid(s.getInt("cityid"));
				ac.setCityname(s.getString("city"));
				// The server's "fatherid" is stored as the province id of the city.
				ac.setProid(s.getInt("fatherid"));
				// "leter", "acronym" and "spelling" are copied as text with no checks.
				ac.setLeter(s.getString("leter"));
				ac.setAcronym(s.getString("acronym"));
				ac.setSpelling(s.getString("spelling"));
			
				adlist.add(ac);
			}
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return adlist;
	}
	
	/**
	 * 功能:解析返回证件和科目<br>
	 * @param 返回数据
	 * @return 证件及科目列表
	 */
	public static ArrayList<LisenceType> parsePopData(String msg) {
		// Parses licence types, each with a nested "lesson" array, into a two-level list.
		ArrayList<LisenceType> adlist = new ArrayList<LisenceType>();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONArray dataArray = obj.getJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				LisenceType ac=new LisenceType();
				JSONObject s = dataArray.getJSONObject(i);
				ac.setId(s.getInt("lisence_id"));
				ac.setName(s.getString("lisence_name"));
				
				// "lesson" is required on every licence. A licence without it throws and ends the
				// outer loop, so later licences are dropped too.
				JSONArray dataChildArray=s.getJSONArray("lesson");
				ArrayList<LessonType> lessonlist = new ArrayList<LessonType>();
				
				for(int k=0;k<dataChildArray.length();k++){
					LessonType lt=new LessonType();
					JSONObject ss = dataChildArray.getJSONObject(k);
					lt.setId(ss.getInt("lesson_id"));
					lt.setName(ss.getString("lesson_name"));
					lessonlist.add(lt);
				}
				
				// The lessons are attached only after the inner loop finishes, and the licence is
				// added only after that. A broken lesson drops its whole licence.
				ac.setLessonType(lessonlist);
				
				adlist.add(ac);
			}
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return adlist;
	}
	
	/**
	 * 功能:解析返回data<br>
	 * @param msg返回数据
	 * @return 教练列表
	 */
	public static ArrayList<Coach> parseCoachList(String msg) {
		// Each coach field is guarded by isNull. A missing or null key therefore leaves the
		// model's default instead of stopping the list. A present value of the wrong type, such as
		// "" for an int, still throws.
		ArrayList<Coach> newslist = new ArrayList<Coach>();
		try {
			JSONObject obj = new JSONObject(msg);
			// One JSONObject variable is reused for each array element. Each pass overwrites it
			// before any read.
			JSONObject data = null;
			JSONArray arr = obj.getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				Coach news = new Coach();

				data = arr.getJSONObject(i);
				
				if (!data.isNull("s_coach_car_name")) {
					news.setCarname(data.getString("s_coach_car_name")); 
				}
				
				if (!data.isNull("s_coach_car_no")) {
					news.setCarnumber(data.getString("s_coach_car_no"));
				}
				
				if (!data.isNull("car_type")) {
					// car_type "1" maps to 基本型 and "2" to 加强型. Every other present value, such as
					// "0", "3" or "", maps to 模拟型. An absent or null car_type leaves the car type
					// unset.
					if (data.getString("car_type").equals("1")) {
						news.setCarType("基本型");
					} else if (data.getString("car_type").equals("2")) {
						news.setCarType("加强型");
					} else {
						news.setCarType("模拟型");
					}
				}
				
				if (!data.isNull("l_coach_id")) {
					// getInt also accepts numeric text, so both 12 and "12" give coach id 12.
					news.setCoachId(data.getInt("l_coach_id"));
				}
				
				if (!data.isNull("s_coach_phone")) {
					news.setPhone(data.getString("s_coach_phone"));
				}

				if (!data.isNull("s_coach_name")) {
					news.setName(data.getString("s_coach_name"));
				}
				
				if (!data.isNull("s_school_name")) {
					news.setSchoolName(data.getString("s_school_name"));
				}
				
				if (!data.isNull("s_coach_address")) {
					news.setAddress(data.getString("s_coach_address"));
				}

				if (!data.isNull("s_coach_imgurl")) {
					news.setIconpath(data.getString("s_coach_imgurl"));
				}
				if (!data.isNull("city_id")) {
					news.setCityid(data.getString("city_id"));
				}
				if (!data.isNull("coach_student_distance")) {
					// The distance is taken as given by the server. No unit conversion or rounding
					// happens here.
					news.setDistance(data.getDouble("coach_student_distance"));
				}
				
				if (!data.isNull("s_school_name_id")) {
					news.setSchoolId(data.getString("s_school_name_id"));
				}
				if (!data.isNull("total_price")) {
					// "total_price" is stored as the coach's per value; a numeric string such as
					// "150.5" is accepted.
					news.setPer(data.getDouble("total_price"));
				}
				if (!data.isNull("good_coach_star")) {
					news.setPraiseNum(data.getInt("good_coach_star"));
				}
				if (!data.isNull("coach_star_count")) {
					news.setTotalPraiseNum(data.getInt("coach_star_count"));
				}
				if (!data.isNull("i_coach_star")) {
					// The star rating is read as a double and narrowed to float, so 4.5 stays 4.5
					// and 4.333 becomes the nearest float.
					news.setPraiseLevel((float) data.getDouble("i_coach_star"));
				} 
				newslist.add(news);
			}
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return newslist;
	}
	
	
	/**
	 * 功能:解析返回data<br>
	 * @param msg返回数据
	 * @return 教练详情
	 */
	public static CoachDetail parseCoachDetail(String msg) {
		// Most keys below are read without isNull guards, so they are required. The first missing
		// one ends parsing and leaves the remaining fields unset in the returned detail.
		CoachDetail newslist = new CoachDetail();
		try {
			JSONObject obj1 = new JSONObject(msg);
			JSONObject obj =obj1.getJSONObject("data");
			newslist.setCoachId(obj.getInt("l_coach_id"));
			newslist.setPhone(obj.getString("s_coach_phone"));
			newslist.setName(obj.getString("s_coach_name"));
			newslist.setScoachcontent(obj.getString("s_coach_content"));
			newslist.setTeachAge(obj.getInt("s_teach_age"));
			newslist.setStudentNum(obj.getInt("students_num"));
			newslist.setIconpath(obj.getString("s_coach_imgurl"));
			newslist.setAddress(obj.getString("s_coach_address"));
			newslist.setNowLocation(obj.getString("s_coach_place"));
			newslist.setPraiseLevel((float) obj.getDouble("i_coach_star"));
			newslist.setPraiseNum(obj.getInt("good_coach_star"));
			newslist.setTotalPraiseNum(obj.getInt("coach_star_count"));
			// i_type 1 gives 普通教练 and 0 gives 金牌教练. Any other value leaves the coach type unset.
			// The key is read twice, once for each test.
			if(obj.getInt("i_type")==1){
				newslist.setCoachType("普通教练");
			}
			if(obj.getInt("i_type")==0){
				newslist.setCoachType("金牌教练");
			}
			
			// The x value is stored as longitude and the y value as latitude. Each is set only
			// when present and not null.
			if (!obj.isNull("dc_coach_distance_x")) {
				newslist.setCoachlng(obj.getDouble("dc_coach_distance_x"));
			}
			
			if (!obj.isNull("dc_coach_distance_y")) {
				newslist.setCoachlat(obj.getDouble("dc_coach_distance_y"));
			}
			
			// 车辆信息集合
			JSONArray carinfoarr = obj.getJSONArray("car_info");
			// Each element of "car_info" becomes one CarInfo. "id", "name", "car_no", "addtime"
			// and "car_type" are required on every car.
			ArrayList<CarInfo> carinfolist = new ArrayList<CarInfo>();
			for (int k = 0; k < carinfoarr.length(); k++) {
				CarInfo carinfo = new CarInfo();

				JSONObject carobj = carinfoarr.getJSONObject(k);
				carinfo.setId(carobj.getInt("id"));
				// These Log.e calls read each field a second time under the tag "ddd". They only
				// log and do not change the result.
				Log.e("ddd", "" + carobj.getInt("id"));
				carinfo.setCarname(carobj.getString("name"));
				Log.e("ddd", carobj.getString("name"));
				carinfo.setCarnumber(carobj.getString("car_no"));
				Log.e("ddd", carobj.getString("car_no"));
				carinfo.setAddTime(carobj.getString("addtime"));
				Log.e("ddd", carobj.getString("addtime"));
				// Here car_type "1" gives 普通型, "2" gives 加强型, and any other value gives 模拟型. The
				// key is required, so an absent car_type throws.
				if (carobj.getString("car_type").equals("1")) {
					carinfo.setCarType("普通型");
				} else if (carobj.getString("car_type").equals("2")) {
					carinfo.setCarType("加强型");
				} else {
					carinfo.setCarType("模拟型");
				}
				 Log.e("ddd", carinfo.getCarType());

				//照片
				if (!carobj.isNull("imgurl")) {
					JSONArray imgarr = carobj.getJSONArray("imgurl");
					List<String> imglist = new ArrayList<String>();
					for (int g = 0; g < imgarr.length(); g++) {
						imglist.add(imgarr.getString(g));
					}
					carinfo.setCarImgUrl(imglist);
				}

				// The insurance, annual inspection and fuel arrays follow the same rule: each
				// entry is copied as text, and an absent key leaves that list unset.
				if (!carobj.isNull("insure_list")) {
					// 保险信息数组
					JSONArray insurearr = carobj.getJSONArray("insure_list");
					List<String> insurelist = new ArrayList<String>();
					for (int j1 = 0; j1 < insurearr.length(); j1++) {
						insurelist.add(insurearr.getString(j1));
					}
					carinfo.setCarbaoxianList(insurelist);
					
				}

				if (!carobj.isNull("annual_list")) {
					//年检信息数组
					JSONArray annualarr = carobj.getJSONArray("annual_list");
					List<String> annuallist = new ArrayList<String>();
					for (int j2 = 0; j2 < annualarr.length(); j2++) {
						annuallist.add(annualarr.getString(j2));
					}
					carinfo.setCarnianjianList(annuallist);
				}
				
				
				// 加油记录数组
				if (!carobj.isNull("fuel_list")) {
					JSONArray fuelarr = carobj.getJSONArray("fuel_list");
					List<String> fuellist = new ArrayList<String>();
					for (int j3 = 0; j3 < fuelarr.length(); j3++) {
						fuellist.add(fuelarr.getString(j3));
					}
					carinfo.setCarjiayouList(fuellist);
				}

				carinfolist.add(carinfo);
			}
			newslist.setCarInfo(carinfolist);
		

			// 时间信息集合
			JSONArray bookAry = obj.getJSONArray("time_config_list");
			ArrayList<BookTime> booklist = new ArrayList<BookTime>();
			for (int i = 0; i < bookAry.length(); i++) {
				BookTime booktime = new BookTime();

				JSONObject booktimeobj = bookAry.getJSONObject(i);
				booktime.setDate(booktimeobj.getString("date"));
				
				// A day without "time_list" is still added to the result, but with its slot list
				// unset.
				if (!booktimeobj.isNull("time_list")) {
				//时间列表数据
				List<BookTimeList> timelist = new ArrayList<BookTimeList>();
				JSONArray timeAry = booktimeobj.getJSONArray("time_list");
				// 循环时间列表数据
				for (int j = 0; j < timeAry.length(); j++) {
					JSONObject timeobj = timeAry.getJSONObject(j);
					Logging.i("时间列表:"+timeobj.toString());
					BookTimeList timelistt = new BookTimeList();
					timelistt.setId(timeobj.getInt("id"));
					// The id was set on the line above, so getId returns it here. The unit time
					// joins the day's date and the slot id with a dash. For example, date "day1"
					// with id 7 gives "day1-7".
					timelistt.setUnittime(booktime.getDate()+"-"+timelistt.getId());// 自定义字段，为时间
					timelistt.setStartTime(timeobj.getString("start_time"));
					timelistt.setEndTime(timeobj.getString("end_time"));
					timelistt.setLisence(timeobj.getString("license_no"));
					timelistt.setSubject(timeobj.getString("subjects"));
					// "final_price" fills both the price field and the final price field, so the
					// two always hold the same value after parsing.
					timelistt.setPrice(timeobj.getDouble("final_price"));
					timelistt.setSchoolId(timeobj.getInt("school_id"));
					timelistt.setAddTime(timeobj.getString("addtime"));
					timelistt.setFinalPrice(timeobj.getDouble("final_price"));
					Log.e("ddd", timeobj.getString("is_appointed"));
					// "is_appointed" is kept as text exactly as the server sends it.
					timelistt.setIsAppointed(timeobj.getString("is_appointed"));
					
					timelist.add(timelistt);
				}
				booktime.setBookTimeList(timelist);
				}
				booklist.add(booktime);
			}
			newslist.setBookTime(booklist);
			// The same "i_type" value that chose the coach type above is stored again here, as
			// text, as the pay type.
			newslist.setPayType(obj.getString("i_type"));// 线上线下标识
			// "total_price" is read last. Any earlier failure therefore leaves the per-lesson
			// price unset.
			newslist.setPerPrice(obj.getDouble("total_price"));// 单节课总额
	
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return newslist;
	}
	
	/**
	 * 功能:解析返回data<br>
	 * @param msg返回数据
	 * @return 车辆记录
	 */
	public static CarInfo parseCarJilu(String msg) {
		// Parses one car record, with its fuel, insurance and annual inspection lists, from the
		// "data" object.
		CarInfo carInfo = new CarInfo();
		try {
			JSONObject obj1 = new JSONObject(msg);
			JSONObject obj =obj1.getJSONObject("data");
			carInfo.setId(obj.getInt("id"));
			carInfo.setCarname(obj.getString("name"));
			carInfo.setCarnumber(obj.getString("car_no"));
			
			// Uses the same car_type mapping as parseCoachDetail: "1" gives 普通型, "2" gives 加强型,
			// and anything else gives 模拟型.
			if (obj.getString("car_type").equals("1")) {
				carInfo.setCarType("普通型");
			} else if (obj.getString("car_type").equals("2")) {
				carInfo.setCarType("加强型");
			} else {
				carInfo.setCarType("模拟型");
			}
			
			// "car_info" is read as text and then parsed a second time. This handles a server that
			// sends it as a JSON string, and also works when it arrives as an object, because
			// getString then returns the object's JSON text.
			String carInfo_2=obj.getString("car_info");
			JSONObject obj2 = new JSONObject(carInfo_2);
			
			//加油记录数据
			JSONArray jyArray=obj2.getJSONArray("fuel_list");
			List<String> fuelList=new ArrayList<String>();
			for(int i=0;i<jyArray.length();i++){
				fuelList.add(jyArray.getString(i));
			}
			carInfo.setCarjiayouList(fuelList);
			
			//保险记录数据
			JSONArray bxArray=obj2.getJSONArray("insure_list");
			List<String> bxList=new ArrayList<String>();
			for(int i=0;i<bxArray.length();i++){
				bxList.add(bxArray.getString(i));
			}
			carInfo.setCarbaoxianList(bxList);
			
			//年检记录
			JSONArray nj=obj2.getJSONArray("annual_list");
			List<String> njList=new ArrayList<String>();
			for(int i=0;i<nj.length();i++){
				njList.add(nj.getString(i));
			}
			// Logs the inspection list before storing it; this does not affect the result.
			Logging.i("年检记录:"+njList.toString());
			carInfo.setCarnianjianList(njList);
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return carInfo;
	}
	
	
	/**
	 * 登陆
	 * @param paramString 数据
	 * @return
	 */
	public static Mine parseLoginOkUserInfo(String paramString) {
		// Login data must contain a user id, phone, username and QR code URL. The photo id is
		// optional and stays at its default when it is null or absent.
		Mine mi = new Mine();
		try {
			JSONObject paramStringDate = new JSONObject(paramString);
			JSONObject data = paramStringDate.getJSONObject("data");
			mi.setUid(data.getInt("l_user_id"));
			mi.setTelphone(data.getString("s_phone"));			
			mi.setName(data.getString("s_username"));
			mi.setQrcode_url(data.getString("qrcode_url"));
			if (!data.isNull("photo_id")) {
				mi.setPhotoid(data.getInt("photo_id"));
			}

		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return mi;
	}
	
	
	
	/**
	 * 注册
	 * @param paramString 数据
	 * @return
	 */
	public static Mine parseregisterOkUserInfo(String paramString) {
		// Registration returns different key names from login ("id" and "phone"). The name is set
		// to an empty string, so it is never left null on success.
		Mine mi = new Mine();
		try {
			JSONObject paramStringDate = new JSONObject(paramString);
			JSONObject data = paramStringDate.getJSONObject("data");
			mi.setUid(data.getInt("id"));
			mi.setTelphone(data.getString("phone"));
			mi.setName("");

		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return mi;
	}
	
	
	/**
	 * 返回订单列表解析
	 * @param json
	 * @return
	 */
	public static ArrayList<Order> parseOrderList(String json) {
		// Walks the "data" array of study orders. Identity, coach and status keys are required,
		// most descriptive keys are optional, and "dc_money" and "order_time" are required again
		// near the end.
		ArrayList<Order> orderList = new ArrayList<Order>();
		try {
			JSONArray arr = new JSONObject(json).getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				Order order = new Order();
				JSONObject obj = arr.getJSONObject(i);
				order.setOrderId(obj.getInt("l_study_order_id"));
				order.setOrderNumber(obj.getString("s_order_no"));
				order.setUserId(obj.getInt("l_user_id"));
				order.setCoacheId(obj.getInt("l_coach_id"));
				order.setCoachName(obj.getString("s_coach_name"));
				order.setCoachPhone(obj.getString("s_coach_phone"));
				order.setOrderStatus(obj.getInt("i_status"));
				
				if (!obj.isNull("is_comment")) {
					order.setIsstudentComment(obj.getInt("is_comment"));
				}
				
				if (!obj.isNull("cancel_type")) {
					order.setCanceltype(obj.getInt("cancel_type"));
				}
				
				if (!obj.isNull("countdown")) {
					order.setCountdonw(obj.getInt("countdown"));
				}
				
				// Note the mapping: "coach_comment" is stored through setStudentcomment, and
				// "student_comment" below through setCoachcomment.
				if (!obj.isNull("coach_comment")) {
					order.setStudentcomment(obj.getString("coach_comment"));
				}
				
				if (!obj.isNull("is_coach_comment")) {
					order.setIscoachcomment(obj.getInt("is_coach_comment"));
				}
				
				if (!obj.isNull("student_comment")) {
					order.setCoachcomment(obj.getString("student_comment"));
				}
				
				if (!obj.isNull("cancel_reason")) {
					order.setCancelcomment(obj.getString("cancel_reason"));
				}
				
				if (!obj.isNull("s_school_name")) {
					order.setSchooleName(obj.getString("s_school_name"));
				}
				
				if (!obj.isNull("s_lesson_name")) {
					order.setLessonName(obj.getString("s_lesson_name"));
				}
				
				if (!obj.isNull("s_lisence_name")) {
					order.setLisenceName(obj.getString("s_lisence_name"));
				}
				
				if (!obj.isNull("dt_order_time")) {
					order.setOrdertime(obj.getString("dt_order_time"));
				}
				
				if (!obj.isNull("deal_type")) {
					// deal_type "2" gives 线下支付, and any other present value gives 线上支付. An absent
					// or null deal_type leaves the pay type unset.
					if (obj.getString("deal_type") != null && obj.getString("deal_type").equals("2")) {
						order.setPaytype("线下支付");
					} else {
						order.setPaytype("线上支付");
					}
				}
				if (!obj.isNull("s_coach_imgurl")) {
					order.setIconpath(obj.getString("s_coach_imgurl"));
				}
				// "dc_money" and "order_time" are not guarded. An order without them stops the
				// loop, and that order is not added.
				order.setTotalPrice(obj.getDouble("dc_money"));
				
				
				order.setBookingTime(obj.getString("order_time"));
				
				
				//订单时间信息
				if (!obj.isNull("time_config_arr")) {
					// Each entry of "time_config_arr" is copied as text. If the key is absent, the
					// time list stays unset instead of empty.
					JSONArray timeConfigAry = obj.getJSONArray("time_config_arr");
					List<String> timeList = new ArrayList<String>();
					for (int j = 0; j < timeConfigAry.length(); j++) {
						timeList.add(timeConfigAry.getString(j));
					}
					order.setTimeList(timeList);
				}
				
				orderList.add(order);
			}
		} catch (JSONException e) {
			Logging.i("学员订单解析错误:" + e.getMessage());
		}
		return orderList;
	}
	
	/**
	 * 返回订单列表解析
	 * @param json
	 * @return
	 */
	public static ArrayList<OrderNew> parseOrderNewList(String json) {
		// Parses the newer order format from "data". The keys and several label mappings differ
		// from parseOrderList, and most fields are required.
		ArrayList<OrderNew> orderList = new ArrayList<OrderNew>();
		try {
			JSONArray arr = new JSONObject(json).getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				OrderNew order = new OrderNew();
				JSONObject obj = arr.getJSONObject(i);
				order.setCoachName(obj.getString("coach_name"));
				order.setCoachHeadphoto(obj.getString("coach_head_photo"));
				order.setCoachPhone(obj.getString("coach_phone"));
				if (!obj.isNull("coach_school_name")) {
					order.setCoachSchoolName(obj.getString("coach_school_name"));
				}
				order.setCoachCarNo(obj.getString("coach_car_no"));
				order.setUserId(obj.getInt("user_id"));
				order.setOrderNo(obj.getString("order_no"));
				order.setOrderId(obj.getInt("order_id"));
				order.setOrderStatus(obj.getInt("order_status"));
				order.setOrderStatustitle(obj.getString("order_status_title"));
				order.setAppointTime(obj.getString("appoint_time"));
				order.setOrderTime(obj.getString("order_time"));
				order.setCoachId(obj.getInt("coach_id"));
				order.setPrice(obj.getDouble("money"));
				if (!obj.isNull("pay_type")) {
					order.setPayTypeId(obj.getInt("pay_type"));
					// 1支付宝支付，2线下支付，3微信支付，4银联支付
					if (obj.getInt("pay_type") == 1) {
						order.setPayTypetitle("支付宝支付");
					} 
					if (obj.getInt("pay_type") == 2) {
						order.setPayTypetitle("线下支付");
					} 
					if (obj.getInt("pay_type") == 3) {
						order.setPayTypetitle("微信支付");
					} 
					if (obj.getInt("pay_type") == 4) {
						order.setPayTypetitle("银联支付");
					}
					
				}
				
				if (!obj.isNull("licence")) {
					order.setLicence(obj.getString("licence"));
				}
				
				if (!obj.isNull("lesson")) {
					order.setLesson(obj.getString("lesson"));
				}
				
				//订单时间信息
				if (!obj.isNull("appoint_period")) {
					JSONArray timeConfigAry = obj.getJSONArray("appoint_period");
					List<String> timeList = new ArrayList<String>();
					for (int j = 0; j < timeConfigAry.length(); j++) {
						timeList.add(timeConfigAry.getString(j));
					}
					order.setAppointPeriod(timeList);
				}
				
				// "pay_time_limit" is required and must be an integer or numeric text.
				order.setPayTtimelimit(obj.getInt("pay_time_limit"));
				
				if (!obj.isNull("coach_comment")) {
					order.setCoachComment(obj.getString("coach_comment"));
				}
				
				if (!obj.isNull("is_student_commented")) {
					// A flag of 0 stores the placeholder 暂未评价. Any other value makes
					// "student_comment" required, and a missing comment then ends the loop.
					if (obj.getInt("is_student_commented")==0) {
						order.setStudentComment("暂未评价");
					} else {
						order.setStudentComment(obj.getString("student_comment"));
					}
				}
				
				// "cancel_type" is required and kept as text, so a numeric 2 is stored as "2".
				order.setCancelType(obj.getString("cancel_type"));
				
				if (!obj.isNull("cancel_reason")) {
					order.setCancelReason(obj.getString("cancel_reason"));
				}
			
				
				orderList.add(order);
			}
		} catch (JSONException e) {
			Logging.i("学员订单解析错误:" + e.getMessage());
		}
		return orderList;
	}
	
	
	/**
	 * Returns a list holding at most one OrderNew with the cancel tips and reasons. The list is
	 * empty when "reason_list" is absent or when parsing fails.
	 */
	public static  ArrayList<OrderNew> paserCancelReason(String paramString){
		 ArrayList<OrderNew>cancelReasonList= new  ArrayList<OrderNew>();
		 try {
			 OrderNew m = new OrderNew();
			 JSONObject paramStringD = new JSONObject(paramString);
			 JSONObject paramData = paramStringD.getJSONObject("data");
			 if (!paramData.isNull("reason_list")) {
				 JSONArray paramArray = paramData.getJSONArray("reason_list");
				 // "tips" is required once "reason_list" exists.
				 m.setCancelTips(paramData.getString("tips"));
				 List<String> cl = new ArrayList<String>();
				 for (int i = 0; i < paramArray.length(); i++) {
					 if (i >= paramArray.length()) {
						break;
					}
					// Reasons 1 to 4 come from positions 0 to 3 on every pass, so "reason_list"
					// needs at least four entries. With fewer, getString throws, the object is
					// never added, and the empty list is returned.
					m.setReason1(paramArray.getString(0));
					m.setReason2(paramArray.getString(1));
					m.setReason3(paramArray.getString(2));
					m.setReason4(paramArray.getString(3));
					cl.add(paramArray.getString(i));
					// The same growing list is set on each pass, so after the loop it holds every
					// reason in server order.
					m.setCanceList(cl);
				}
				cancelReasonList.add(m);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cancelReasonList;
	}
	
	
	
	
	/*
	 * 登陆回来的视频播放地址
	 */

	public static String parsevideoUrl(String msg1) {
		// Reads "data.video_url". Unlike the code and data helpers, a failure here returns an
		// empty string, so callers can test for "" instead of null.
		String params;
		JSONObject result;
		try {
			result = new JSONObject(msg1);
			params = result.getJSONObject("data").getString("video_url");
		} catch (JSONException e) {
			Logging.i("解析错误parseUserInfodetail:" + e.getMessage());
			params = "";
		}
		return params;
	}

	
	
	
	/**
	 * 功能:解析学员详细资料<br>
	 * @param paramString 数据
	 * @return
	 */
	public static Mine parseUserInfodetail(String paramString) {
		// Every key is guarded by isNull, so a sparse profile still fills whatever fields it has.
		// A present value of the wrong type still throws and stops parsing.
		Mine uI = new Mine();
		try {
			JSONObject paramStringDate = new JSONObject(paramString);
			JSONObject data = paramStringDate.getJSONObject("data");

			if (!data.isNull("s_imgurl")) {
				uI.setIconPath(data.getString("s_imgurl"));
			}
			if (!data.isNull("photo_id")) {
				uI.setPhotoid(data.getInt("photo_id"));
			}
			if (!data.isNull("learn_car_time")) {
				uI.setLearcartime(data.getInt("learn_car_time"));
			}
			
			if (!data.isNull("all_learn_time")) {
				uI.setAlllearcartime(data.getInt("all_learn_time"));
			}
			if (!data.isNull("learncar_status")) {
				uI.setLearncarstatus(data.getString("learncar_status"));
			}
			
			if (!data.isNull("s_username")) {
				uI.setName(data.getString("s_username"));
			}
			
			if (!data.isNull("s_real_name")) {
				uI.setRealname(data.getString("s_real_name"));
			}
			
			if (!data.isNull("sex")) {
				// sex "1" gives 男. Any other present value, including "0" or "", gives 女.
				if (data.getString("sex").equals("1")) {
					uI.setSex("男");
				} else {
					uI.setSex("女");
				}
			}

			if (!data.isNull("age")) {
				// A blank age is stored as 0 because getInt on "" would throw and abort the rest
				// of the profile. For example, "age":" " gives 0, and "age":"23" gives 23.
				if (data.getString("age").trim().length() > 0) {
					uI.setAge(data.getInt("age"));
				} else {
					uI.setAge(0);
				}
			}
			if (!data.isNull("license_num")) {
				if (data.getString("license_num").trim().length() > 0) {
					// The licence number gets the same blank-to-zero handling as age, so it must
					// be an integer when it is not blank.
					uI.setUserPssNum(data.getInt("license_num"));
				} else {
					uI.setUserPssNum(0);
				}
			}

			if (!data.isNull("identity_id")) {
				uI.setUserIdNumber(data.getString("identity_id"));
			}
			
			if (!data.isNull("s_phone")) {
				uI.setTelphone(data.getString("s_phone"));
			}


			if (!data.isNull("address")) {
				uI.setAdress(data.getString("address"));
			}

			if (!data.isNull("learn_car_arr")) {
				JSONArray data3 = data.getJSONArray("learn_car_arr");
				ArrayList<MineEvalution> evalutionList = new ArrayList<MineEvalution>();
				for (int j = 0; j < data3.length(); j++) {
					JSONObject ev_obj = data3.getJSONObject(j);
					MineEvalution me = new MineEvalution();
					// Each entry is numbered with its 0-based position in "learn_car_arr", so the
					// first record gets 0.
					me.setIXh(j);
					
					if (!ev_obj.isNull("content")) {
						me.setEvalutionInfo(ev_obj.getString("content"));
					}
					
					if (!ev_obj.isNull("deal_type")) {
						me.setDealtype(ev_obj.getString("deal_type"));
					}
					
					if (!ev_obj.isNull("school_name")) {
						me.setSchool(ev_obj.getString("school_name"));
					}
					
					if (!ev_obj.isNull("star")) {
						// The star value is tested through its text form. An empty string gives 0
						// instead of letting getDouble throw, while "4.5" gives 4.5f.
						if (ev_obj.get("star").toString().length() > 0) {
							me.setStarLevel((float) ev_obj.getDouble("star"));
						} else {
							me.setStarLevel(0);
						}
					}
					
					if(!ev_obj.isNull("date_time")){		
						me.setTime(ev_obj.getString("date_time"));
					}
					
					if(!ev_obj.isNull("money")){
						me.setPrice(ev_obj.getString("money"));
					}
					
					if(!ev_obj.isNull("lesson_name")){
						me.setSubject(ev_obj.getString("lesson_name"));
					}
					
					if(!ev_obj.isNull("coach_name")){
						me.setCoach(ev_obj.getString("coach_name"));
					}
					
					if(!ev_obj.isNull("lisence_name")){
						me.setLisence(ev_obj.getString("lisence_name"));
					}
					
					if(!ev_obj.isNull("address")){
						me.setsAddress(ev_obj.getString("address"));
					}
					
					
					evalutionList.add(me);
				}
				uI.setEvaluteList(evalutionList);
			}
		} catch (JSONException e) {
			Logging.i("解析错误parseUserInfodetail:" + e.getMessage());
		}
		return uI;
	}
	
	
	/**
	 * 功能:解析教练详细资料<br>
	 * @param paramString 数据
	 * @return
	 */
	public static Coach parseCoachInfodetail(String paramString) {
		// Builds a Coach profile from "data". Every key is optional, and "learn_car_arr" supplies
		// the student reviews.
		Coach coach = new Coach();
		try {
			JSONObject paramStringDate = new JSONObject(paramString);
			JSONObject data = paramStringDate.getJSONObject("data");

			if (!data.isNull("s_coach_imgurl")) {
				coach.setIconpath(data.getString("s_coach_imgurl"));
			}
			
			if (!data.isNull("s_coach_name")) {
				coach.setName(data.getString("s_coach_name"));
			}
			
			
			if (!data.isNull("s_coach_sex")) {
				if (data.getString("s_coach_sex").equals("1")) {
					coach.setSex("男");
				} else {
					coach.setSex("女");
				}
			}

			if (!data.isNull("rate")) {
				coach.setRate(data.getString("rate"));
			}
			
			if (!data.isNull("i_type")) {
				// Here i_type "1" gives 金牌教练 and any other present value gives 普通教练. An absent or
				// null i_type leaves the type unset.
				if (data.getString("i_type").equals("1")) {
					coach.setType("金牌教练");
				} else {
					coach.setType("普通教练");
				}
			}
			if (!data.isNull("s_coach_phone")) {
				coach.setPhone(data.getString("s_coach_phone"));
			}
			
			if (!data.isNull("s_coach_address")) {
				coach.setAddress(data.getString("s_coach_address"));
			}
		

			if (!data.isNull("learn_car_arr")) {
				JSONArray data3 = data.getJSONArray("learn_car_arr");
				ArrayList<CoachEvalution> evalutionList = new ArrayList<CoachEvalution>();
				for (int j = 0; j < data3.length(); j++) {
					JSONObject ev_obj = data3.getJSONObject(j);
					CoachEvalution me = new CoachEvalution();
					
					// Each review copies up to four optional fields. A review with none of them is
					// still added, as an empty CoachEvalution.
					if (!ev_obj.isNull("coach_content")) {
						me.setmStudentEvalute(ev_obj.getString("coach_content"));
					}
					
					if (!ev_obj.isNull("s_username")) {
						me.setmStudentName(ev_obj.getString("s_username"));
					}
					
					if (!ev_obj.isNull("user_photo")) {
						me.setmStudentImg(ev_obj.getString("user_photo"));
					}
				
					if (!ev_obj.isNull("coach_star")) {
						me.setmStudentRating((float) ev_obj.getDouble("coach_star"));
					}
					
					evalutionList.add(me);
				}
				coach.setEvaluteList(evalutionList);
			}
		} catch (JSONException e) {
			Logging.i("解析错误:" + e.getMessage());
		}
		return coach;
	}
	
	
	
	/**
	 * Reads a flat object with no "data" wrapper. Keys such as "shoolname", "coachname" and "uid"
	 * are matched exactly as written, and "uid" is stored as the order id.
	 */
	public static Order parseOrderdetail(String msg) {
		Order order = new Order();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			// All eight keys are required. The first missing one leaves the rest of the order
			// unset, and the partly filled order is still returned.
			order.setBookingTime(obj1.getString("date"));
			order.setCoachName(obj1.getString("coachname"));
			order.setIconpath(obj1.getString("iconpath"));
			order.setOrderId(obj1.getInt("uid"));
			order.setOrderStatus(obj1.getInt("status"));
			order.setPaytype(obj1.getString("paytype"));
			order.setSchooleName(obj1.getString("shoolname"));
			order.setTotalPrice(obj1.getDouble("price"));
		} catch (JSONException e) {
			Logging.i("解析错误parseUserInfodetail:" + e.getMessage());
		}
		return order;
	}

	/**
	 * Reads news headers from a top-level "info" array. One entry missing a key stops the list
	 * there.
	 */
	public static ArrayList<HeadNews> parsenxhList(String msg) {
		ArrayList<HeadNews> newslist = new ArrayList<HeadNews>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			JSONArray nid=obj1.getJSONArray("info");
			for(int i=0;i<nid.length();i++){
				JSONObject t = nid.getJSONObject(i);
				HeadNews nxhinfo = new HeadNews();
				nxhinfo.setHeaderId(t.getInt("article_id"));
				nxhinfo.setHeadertitle(t.getString("post_title"));
				nxhinfo.setHeaderimgurl(t.getString("thumbnail_img"));
				nxhinfo.setHeadercontent(t.getString("post_excerpt"));
				newslist.add(nxhinfo);
				
			}
			
		} catch (JSONException e) {
			Logging.i("解析南..." + e.getMessage());
		}
		return newslist;
	}
	
	public static ArrayList<HeadMidNews> parsenxhzj(String msg) {
		ArrayList<HeadMidNews> newslist = new ArrayList<HeadMidNews>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			// The items sit two levels down, under "special_list" and then "list". A missing level
			// throws and gives an empty list.
			JSONArray nid=obj1.getJSONObject("special_list").getJSONArray("list");
			for(int i=0;i<nid.length();i++){
				JSONObject t = nid.getJSONObject(i);
				HeadMidNews nxhdata = new HeadMidNews();
				nxhdata.setImageurl(t.getString("thumbnail_img"));
				nxhdata.setTitle(t.getString("post_title"));
				nxhdata.setDate(t.getString("post_date"));
				nxhdata.setHeaderId(t.getInt("article_id"));
				newslist.add(nxhdata);
				
				
			}
		} catch (JSONException e) {
			Logging.i("解析南..." + e.getMessage());
		}
		return newslist;
	}
	
	public static ArrayList<HeadFootNews> parsenxhfoot(String msg) {
		ArrayList<HeadFootNews> newslist = new ArrayList<HeadFootNews>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			// Same two-level path as parsenxhzj, but under "video_list", and each item also
			// carries "post_content".
			JSONArray nid=obj1.getJSONObject("video_list").getJSONArray("list");
			for(int i=0;i<nid.length();i++){
				JSONObject t = nid.getJSONObject(i);
				HeadFootNews nxhdata = new HeadFootNews();
				nxhdata.setImageurl(t.getString("thumbnail_img"));
				nxhdata.setTitle(t.getString("post_title"));
				nxhdata.setContent(t.getString("post_content"));
				nxhdata.setHeaderId(t.getInt("article_id"));
			
				
				newslist.add(nxhdata);
				
				// Logs the whole array once for each item. This is output only and does not change
				// the result.
				Log.i("log", nid+"內容");
			}
		} catch (JSONException e) {
			Logging.i("解析南foot..." + e.getMessage());
		}
		return newslist;
	}
	
	
	public static Article parsedetail(String msg) {
		// Reads an article from a flat object. Because it catches every Exception, not just JSON
		// ones, any failure still returns the partly filled Article.
		Article news = new Article();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			news.setPost_author(obj1.getString("post_author"));
			news.setPost_title(obj1.getString("post_title"));
			news.setGuid(obj1.getString("guid"));
			news.setPost_content(obj1.getString("post_content"));
			news.setPost_date(obj1.getString("post_date"));
			news.setThumbnail_img(obj1.getString("thumbnail_img"));
			news.setHeaderId(obj1.getInt("article_id"));
			
		} catch (Exception e) {
			Logging.i("解析南新华文章详情" + e.getMessage());
		}
		return news;
	}
	
	
	/**
	 * 功能:解析地图返回data<br>
	 * @param msg返回数据
	 * @return 驾校列表
	 */
	public static ArrayList<School> parseSchoolList(String msg) {
		// Builds School entries from the "data" array. Every field is optional, and class types
		// are folded into three fixed slot pairs on each school.
		ArrayList<School> newslist = new ArrayList<School>();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONObject data = null;
			JSONArray arr = obj.getJSONArray("data");
			
			for (int i = 0; i < arr.length(); i++) {
				School school = new School();
				data = arr.getJSONObject(i);
				
				if (!data.isNull("l_school_id")) {
					school.setSchoolId(data.getInt("l_school_id"));
				}
				
				if (!data.isNull("s_school_name")) {
					school.setName(data.getString("s_school_name"));
				}
				
				if (!data.isNull("brand")) {
					school.setBrandId(data.getString("brand"));
				}
				
				if (!data.isNull("s_thumb")) {
					school.setIconPath(data.getString("s_thumb"));
				}
				
				if (!data.isNull("location")) {
					// "location" is stored as the distance and must be numeric when present. Text
					// such as "1.2" is accepted, but a value that is not a number throws.
					school.setDistance(data.getDouble("location"));
				}
				
				// 班制列表
				if (!data.isNull("shifts_list")) {
					JSONArray shiftsArr = data.getJSONArray("shifts_list");

					for (int j = 0; j < shiftsArr.length(); j++) {
						JSONObject shiftsObj = shiftsArr.getJSONObject(j);

						if (!shiftsObj.isNull("sh_type")) {
							String type = shiftsObj.getString("sh_type");

							// sh_type "1" fills the hourly class slot, "2" the regular class slot
							// and "3" the annual member slot. Other types are skipped. A later
							// entry of the same type overwrites an earlier one.
							if (type.equals("1")) {
								if (!shiftsObj.isNull("sh_title")) {
									school.setTime(shiftsObj.getString("sh_title")); // 分时教学
								}
								if (!shiftsObj.isNull("sh_money")) {
									school.setTimePrice(shiftsObj.getString("sh_money")); // 分时教学费用
								}
							} 
							
							if (type.equals("2")) {
								if (!shiftsObj.isNull("sh_title")) {
									school.setCommom(shiftsObj.getString("sh_title")); // 普通班
								}
								if (!shiftsObj.isNull("sh_money")) {
									school.setCommomPrice(shiftsObj.getString("sh_money")); // 普通班费用
								}
							} 
							if (type.equals("3")) {
								if (!shiftsObj.isNull("sh_title")) {
									school.setVip(shiftsObj.getString("sh_title")); // 年卡会员
								}
								if (!shiftsObj.isNull("sh_money")) {
									school.setVipPrice(shiftsObj.getString("sh_money")); // 年卡会员费用
								}
							}
						}
					}
				}
				newslist.add(school);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newslist;
	}
	
	
	
	

	/**
	 * 功能:驾校详情<br>
	 * @param msg返回数据
	 * @return 驾校详情
	 */
	@SuppressLint("NewApi")
	public static SchoolDetail parseSchoolDetail(String msg) {
		// Reads one school's details from "data". The ten scalar keys, "s_imgurl" and
		// "shifts_list" are all required.
		ArrayList<School> newslist = new ArrayList<School>();
		SchoolDetail list = new SchoolDetail();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONObject data=obj.getJSONObject("data");

				list.setSchooDetaillId(data.getInt("l_school_id"));
				list.setName(data.getString("s_school_name"));
				list.setAddress(data.getString("tl_train_address"));
				list.setLocation_x(data.getDouble("tl_location_x"));
				list.setLocation_y(data.getDouble("tl_location_y"));
				list.setComment_num(data.getInt("total_comment_num"));
				list.setStar_num(data.getInt("average_star_num"));
				list.setPhone(data.getString("tl_phone"));
				list.setSchoolBanZhi(data.getString("s_shifts_intro"));
				list.setSchoolIntro(data.getString("s_school_intro"));
				
				// 驾校照片集合
				JSONArray arr3 = data.getJSONArray("s_imgurl");
				ArrayList<String> imgList = new ArrayList<String>();
				for (int i = 0; i < arr3.length(); i++) {
					imgList.add(arr3.getString(i));
				}
				list.setSchoolImgUrl(imgList);
	
				// 班制集合
				JSONArray arr2 = data.getJSONArray("shifts_list");
				for(int i=0;i<arr2.length();i++){				
					JSONObject shifts = arr2.getJSONObject(i);
					if (!shifts.isNull("sh_type")) {
							String type1=shifts.getString("sh_type");
							// Each sh_type fills its own id, title, price and two description
							// fields on the detail. Type "1" is the hourly class, "2" the regular
							// class and "3" the VIP class, and any other type is ignored.
							if(type1.equals("1")){
								if (!shifts.isNull("sh_title")) {
									list.setTimeClass(shifts.getString("sh_title"));
								}
								
								if (!shifts.isNull("id")) {
									list.setTimeId(shifts.getString("id"));
								}
								
								if (!shifts.isNull("sh_money")) {
									list.setTimePrice(shifts.getString("sh_money"));
								}
								
								if (!shifts.isNull("sh_description_2")) {
									list.setDescTimeLeft(shifts.getString("sh_description_1"));
								}
								if (!shifts.isNull("sh_description_1")) {
									list.setDescTimeRight(shifts.getString("sh_description_2"));
								}
							}if(type1.equals("2")){
								if (!shifts.isNull("id")) {
									list.setCommomId(shifts.getString("id"));
								}
								if (!shifts.isNull("sh_title")) {
									list.setCommomClass(shifts.getString("sh_title"));
								}
								if (!shifts.isNull("sh_money")) {
									list.setCommomPrice(shifts.getString("sh_money"));
								}
								if (!shifts.isNull("sh_description_2")) {
									list.setDescCommonLeft(shifts.getString("sh_description_1"));
								}
								if (!shifts.isNull("sh_description_1")) {
									list.setDescCommonRight(shifts.getString("sh_description_2"));
								}
							}if(type1.equals("3")){
								if (!shifts.isNull("id")) {
									list.setVipId(shifts.getString("id"));
								}
								if (!shifts.isNull("sh_title")) {
									list.setVIPClass(shifts.getString("sh_title"));
								}
								if (!shifts.isNull("sh_money")) {
									list.setVipPrice(shifts.getString("sh_money"));
								}
								if (!shifts.isNull("sh_description_2")) {
									list.setDescVIPLeft(shifts.getString("sh_description_1"));
								}
								if (!shifts.isNull("sh_description_1")) {
									list.setDescVIPRight(shifts.getString("sh_description_2"));
								}
								
								
							}
					}
				}
				list.setList(newslist);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * 功能:驾校详情<br>
	 * @param msg返回数据
	 * @return 驾校详情
	 */
	@SuppressLint("NewApi")
	public static SchoolDetail parseSchoolDetail2(String msg) {
		// Reads the same scalar fields as parseSchoolDetail, but keeps every class entry as its
		// own School in a list instead of three fixed slots.
		ArrayList<School> newslist = new ArrayList<School>();
		SchoolDetail list = new SchoolDetail();
		try {
			JSONObject obj = new JSONObject(msg);
			JSONObject data=obj.getJSONObject("data");
			
				list.setSchooDetaillId(data.getInt("l_school_id"));
				list.setName(data.getString("s_school_name"));
				list.setAddress(data.getString("tl_train_address"));
				list.setLocation_x(data.getDouble("tl_location_x"));
				list.setLocation_y(data.getDouble("tl_location_y"));
				list.setComment_num(data.getInt("total_comment_num"));
				list.setStar_num(data.getInt("average_star_num"));
				list.setPhone(data.getString("tl_phone"));
				list.setSchoolBanZhi(data.getString("s_shifts_intro"));
				list.setSchoolIntro(data.getString("s_school_intro"));
				
				// 驾校照片集合
				JSONArray arr3 = data.getJSONArray("s_imgurl");
				ArrayList<String> imgList = new ArrayList<String>();
				for (int i = 0; i < arr3.length(); i++) {
					imgList.add(arr3.getString(i));
				}
				list.setSchoolImgUrl(imgList);
				
				// 班制集合
				JSONArray arr2 = data.getJSONArray("shifts_list");
				for(int i=0;i<arr2.length();i++){					
					// Every shift produces one School, whatever its type. The shift's "id" is
					// stored in the brand id field and "sh_school_id" in the school id field.
					School school = new School();
					JSONObject shifts = arr2.getJSONObject(i);
					if (!shifts.isNull("sh_type")) {
						shifts.getString("sh_type");
					}
					if (!shifts.isNull("sh_title")) {
						school.setTimeClass(shifts.getString("sh_title"));
					}
					if (!shifts.isNull("id")) {
						school.setBrandId(shifts.getString("id"));
					}
					if (!shifts.isNull("sh_school_id")) {
						school.setSchoolId(shifts.getInt("sh_school_id"));
						
					}
					if (!shifts.isNull("sh_money")) {
						school.setTimePrice(shifts.getString("sh_money"));
					}
					
					if (!shifts.isNull("sh_description_2")) {
						school.setDescTimeLeft(shifts.getString("sh_description_1"));
					}
					if (!shifts.isNull("sh_description_1")) {
						school.setDescTimeRight(shifts.getString("sh_description_2"));
					}
					// Entries keep server order. An entry with none of the optional keys is still
					// added, as an empty School.
					newslist.add(school);
				}
				
				
				list.setList(newslist);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
		
	
	
	
	/**
	 * 返回驾校取消原因
	 * @param paramString
	 * @return
	 */
	public static  ArrayList<MySchoolOrder>paserschoolCancelReason(String paramString){
		// Same shape as paserCancelReason but for school orders. It needs "reason_list" and
		// "tips", and at least four reasons for the positional fields.
		ArrayList<MySchoolOrder>reasonList= new  ArrayList<MySchoolOrder>();
		try {
			MySchoolOrder m = new MySchoolOrder();
			JSONObject paramStringD = new JSONObject(paramString);
			JSONObject paramData = paramStringD.getJSONObject("data");
			if (!paramData.isNull("reason_list")) {
				JSONArray paramArray = paramData.getJSONArray("reason_list");
				m.setTips(paramData.getString("tips"));
				List<String> cl = new ArrayList<String>();
				for (int i = 0; i < paramArray.length(); i++) {
					if (i >= paramArray.length()) {
						break;
					}
					// Positions 0 to 3 are read on every pass, so a list with fewer than four
					// reasons throws and the returned list stays empty.
					m.setReason1(paramArray.getString(0));
					m.setReason2(paramArray.getString(1));
					m.setReason3(paramArray.getString(2));
					m.setReason4(paramArray.getString(3));
					cl.add(paramArray.getString(i));
					m.setReason(cl);
				}
				reasonList.add(m);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reasonList;
	}
	
	
	
	/**
	 * 功能:解析驾校留言<br>
	 * @param msg返回数据
	 * @return 驾校留言列表
	 */
	public static ArrayList<Comment> parseSchoolComment(String msg) {
		ArrayList<Comment> newslist = new ArrayList<Comment>();
		try {
			JSONObject obj = new JSONObject(msg);		
			// Comments come from "data.comment_list". "school_star" and "photo_id" must be
			// integers, so a failing entry stops the list there.
			JSONArray arr = obj.getJSONObject("data").getJSONArray("comment_list");		
			for (int i = 0; i < arr.length(); i++) {
				Comment comment = new Comment();
				JSONObject commentObj = arr.getJSONObject(i);
				comment.setAddtime(commentObj.getString("addtime"));
				comment.setS_username(commentObj.getString("s_username"));
				comment.setSchool_content(commentObj.getString("school_content"));
				comment.setSchool_star(commentObj.getInt("school_star"));
				comment.setPhotoId(commentObj.getInt("photo_id"));
				
				newslist.add(comment);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newslist;
	}
	
	/**
	 * 返回更多驾校地址
	 * @param paramString
	 * @return
	 */
	public static  ArrayList<MoreSchoolAddress>paserMoreSchoolAddress(String paramString){
		ArrayList<MoreSchoolAddress>addressList= new  ArrayList<MoreSchoolAddress>();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			// Each "data" entry becomes one address. The coordinates and distance are kept as
			// text, so numbers such as 12.5 arrive as "12.5".
			JSONArray paramArray = paramStringD.getJSONArray("data");
			for (int i = 0; i < paramArray.length(); i++) {
				MoreSchoolAddress m = new MoreSchoolAddress();
				JSONObject s = paramArray.getJSONObject(i);
				m.setAddress(s.getString("tl_train_address"));
				m.setPhone(s.getString("tl_phone"));
				m.setLocation_x(s.getString("tl_location_x"));
				m.setLocation_y(s.getString("tl_location_y"));
				m.setDistance(s.getString("distance"));
				addressList.add(m);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return addressList;
	}
	
	
	
	public static OrderDetail paserOrderDetail(String paramString){
		// Concatenation writes "null====" for a null argument, so this log line cannot throw.
		Logging.d("paramString", paramString+"====");
		OrderDetail mOrderDetail=new OrderDetail();
		try {
			// A null body is replaced by "{}". The parse then succeeds, the lookup of "info"
			// throws a JSONException that is caught, and an empty OrderDetail is returned.
			JSONObject paramStringD = new JSONObject(paramString == null ? "{}" : paramString);
			JSONObject paramArray = paramStringD.getJSONObject("info");
			mOrderDetail.setOrderNum(paramArray.getString("no"));
			mOrderDetail.setOrderTime(paramArray.getString("ordertime"));
			Logging.d("OrderDetail",paramArray.getString("no")+paramArray.getString("ordertime")+"==============");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mOrderDetail;
		
	}
	
	
	
	
	
	/**
	 * 返回我的申请订单列表
	 * @param paramString
	 * @return
	 */
	public static ArrayList<MySchoolOrder> paserMyApplyOrderList(String paramString){
		// All sixteen keys are required on every order. Because Exception is caught, a failure
		// logs both the stack trace and the message, and returns the orders parsed so far.
		Logging.d("MySchoolOrder",paramString+"===");
		ArrayList<MySchoolOrder>MySchoolOrderlist= new  ArrayList<MySchoolOrder>();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			JSONArray paramArray = paramStringD.getJSONArray("data");
			for (int i = 0; i < paramArray.length(); i++) {
				MySchoolOrder m = new MySchoolOrder();
				JSONObject s = paramArray.getJSONObject(i);
				m.setCity(s.getString("city"));
				m.setSchoolName(s.getString("school_name"));
				m.setSchoolAddress(s.getString("school_address"));
				// The shift id, comment status, order id and school id must be integers. The
				// prices and status are kept as text.
				m.setShiftsId(s.getInt("shifts_id"));
				m.setShifts(s.getString("shifts"));
				m.setLicence(s.getString("licence"));
				m.setSchoolThumb(s.getString("school_thumb"));
				m.setNearestPhone(s.getString("nearest_phone"));
				m.setOrderNum(s.getString("order_no"));
				m.setSignTime(s.getString("signup_time"));
				m.setOrderStatus(s.getString("order_status"));
				m.setPayType(s.getString("pay_method"));
				m.setFinalPrice(s.getString("final_price"));
				m.setPrice(s.getString("original_price"));
				m.setCommentStatus(s.getInt("comment_status"));
				m.setOrderId(s.getInt("order_id"));
				m.setSchoolId(s.getInt("school_id"));
				MySchoolOrderlist.add(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logging.i(e.getMessage()+"解析错误原因");
		}
		return MySchoolOrderlist;
	}
	
	
	/**
	 * Reads "article_list" into HaoWaiShouYe items. "resource_info" is optional, and when present
	 * it always supplies a thumbnail.
	 */
	public static ArrayList<HaoWaiShouYe> parsexihasecond(String msg1) {
		ArrayList<HaoWaiShouYe> cn = new ArrayList<HaoWaiShouYe>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg1);
			JSONArray arr = obj1.getJSONArray("article_list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject t2 = arr.getJSONObject(i);
				HaoWaiShouYe list1 = new HaoWaiShouYe();
				list1.setPost_title(t2.getString("post_title"));
				list1.setArticle_id(t2.getInt("article_id"));
				list1.setPost_author_name(t2.getString("post_author_name"));
				list1.setPost_author_id(t2.getInt("post_author_id"));
				list1.setPost_excerpt(t2.getString("post_excerpt"));
				list1.setPost_date(t2.getString("post_date"));
				list1.setComment_count(t2.getInt("comment_count"));
				list1.setDisplay_type(t2.getInt("display_type"));
				if(!t2.isNull("resource_info")){					
				JSONObject img=t2.getJSONObject("resource_info");
				list1.setThumbnail_img(img.getString("thumbnail_img"));
				// Only display type 2 reads the image array. It takes positions 0 to 2, so
				// "img_arr" needs at least three entries; an empty array leaves the three URLs
				// unset.
				if(list1.getDisplay_type()==2){
					JSONArray imgArray=img.getJSONArray("img_arr");
					for(int j=0;j<imgArray.length();j++){
						list1.setImageurl1(imgArray.getString(0));
						list1.setImageurl2(imgArray.getString(1));
						list1.setImageurl3(imgArray.getString(2));
					}
					
				}}
				cn.add(list1);

			}
		} catch (Exception e) {
			// Logs under the "MyError" tag and returns the items parsed before the failure.
			Logging.i("MyError",e.getMessage());
		}
		return cn;
	}
	
	
	/**
	 * Reads "article_list" into HaoWaiShouYe items, keeping only the display types handled below.
	 */
	public static ArrayList<HaoWaiShouYe> parsenxihashouyefirst(String msg1) {
		ArrayList<HaoWaiShouYe> cn = new ArrayList<HaoWaiShouYe>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg1);
			JSONArray arr = obj1.getJSONArray("article_list");		
				for (int i = 0; i < arr.length(); i++) {
					JSONObject t2 = arr.getJSONObject(i);
					HaoWaiShouYe list1 = new HaoWaiShouYe();
					list1.setDisplay_type(t2.getInt("display_type"));
					if(!t2.isNull("display_type")){
						String displayType = t2.getString("display_type");
						// Only display types 2, 1 and 4 are added; any other type is read and
						// dropped. Type 2 fills the "two" fields, the plain title, date, timestamp
						// and count that the lists and the article screen read, and three image
						// urls, while 1 and 4 fill the plain fields and a thumbnail.
						if(displayType.equals("2")){
							list1.setArticle_id(t2.getInt("article_id"));
							list1.setPost_titletwo(t2.getString("post_title"));
							list1.setPost_datetwo(t2.getString("post_date"));
							list1.setPost_excerpt(t2.getString("post_excerpt"));
							list1.setPost_timestamptwo(t2.getString("post_timestamp"));
							list1.setComment_counttwo(t2.getInt("comment_count"));
							list1.setPost_title(t2.getString("post_title"));
							list1.setPost_date(t2.getString("post_date"));
							list1.setPost_timestamp(t2.getString("post_timestamp"));
							list1.setComment_count(t2.getInt("comment_count"));
							
							// Type 2 requires "resource_info" and "img_arr". The three image URLs
							// come from positions 0 to 2, so an array with one or two entries
							// throws and ends the list.
							JSONObject img=t2.getJSONObject("resource_info");
							JSONArray imgArray=img.getJSONArray("img_arr");
							for(int j=0;j<imgArray.length();j++){
								list1.setImageurl1(imgArray.getString(0));
								list1.setImageurl2(imgArray.getString(1));
								list1.setImageurl3(imgArray.getString(2));
							}
							cn.add(list1);
						}else if (displayType.equals("1")|| displayType.equals("4")){
							list1.setArticle_id(t2.getInt("article_id"));
							list1.setPost_title(t2.getString("post_title"));
							list1.setPost_date(t2.getString("post_date"));
							list1.setPost_excerpt(t2.getString("post_excerpt"));
							list1.setPost_timestamp(t2.getString("post_timestamp"));
							list1.setComment_count(t2.getInt("comment_count"));
							
							// Types 1 and 4 require "resource_info" and take only its thumbnail.
							JSONObject img=t2.getJSONObject("resource_info");						
							list1.setThumbnail_img(img.getString("thumbnail_img"));
							
							cn.add(list1);
						}
					}
					
				}
					
					
			}
		 catch (Exception e) {
			Logging.i("号外详情"+e.getMessage());
		}
		return cn;
	}
	
	/**
	 * Keeps only display type 2 items. It fills the "two" title, date, timestamp and count fields
	 * plus the excerpt, and leaves the plain title and date unset.
	 */
	public static ArrayList<HaoWaiShouYe> parsenxihashouyesecond(String msg1) {
		ArrayList<HaoWaiShouYe> cn =new ArrayList<HaoWaiShouYe>();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg1);
			JSONArray arr = obj1.getJSONArray("article_list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject t2 = arr.getJSONObject(i);
				HaoWaiShouYe list1 = new HaoWaiShouYe();
				list1.setDisplay_type(t2.getInt("display_type"));	
				if(!t2.isNull("display_type")){
					String displayType = t2.getString("display_type");
					if(displayType.equals("2")){
						list1.setArticle_id(t2.getInt("article_id"));
						list1.setPost_titletwo(t2.getString("post_title"));
						list1.setPost_datetwo(t2.getString("post_date"));
						list1.setPost_excerpt(t2.getString("post_excerpt"));
						list1.setPost_timestamptwo(t2.getString("post_timestamp"));
						list1.setComment_counttwo(t2.getInt("comment_count"));
						
						JSONObject img=t2.getJSONObject("resource_info");
						JSONArray imgArray=img.getJSONArray("img_arr");
						// The three image URLs come from fixed positions 0 to 2, the same as in
						// parsenxihashouyefirst.
						for(int j=0;j<imgArray.length();j++){
							list1.setImageurl1(imgArray.getString(0));
							list1.setImageurl2(imgArray.getString(1));
							list1.setImageurl3(imgArray.getString(2));
						}
						cn.add(list1);
					}
				}
				
			}
		} catch (Exception e) {
			Logging.i("号外详情"+e.getMessage());
		}
		return cn;
	}
	
	
	/**
	 * Reads the same flat article keys as parsedetail, with the same catch-all error handling.
	 */
	public static Article parsedetail111(String msg) {
		Article news = new Article();
		JSONObject obj1;
		try {
			obj1 = new JSONObject(msg);
			news.setPost_author(obj1.getString("post_author"));
			news.setPost_title(obj1.getString("post_title"));
			news.setGuid(obj1.getString("guid"));
			news.setPost_content(obj1.getString("post_content"));
			news.setPost_date(obj1.getString("post_date"));
			news.setThumbnail_img(obj1.getString("thumbnail_img"));
			news.setHeaderId(obj1.getInt("article_id"));
			
		} catch (Exception e) {
			Logging.i("解析南新华文章详情" + e.getMessage());
		}
		return news;
	}
	
	public static HaoWaiArticle gethaowaiarticledetail(String paramString) {

		HaoWaiArticle mi = new HaoWaiArticle();
		try {
			JSONObject paramStringDate = new JSONObject(paramString);
			// The article sits under "article_info". "post_timestamp" must be an integer here,
			// while the list parsers keep it as text.
			JSONObject data = paramStringDate.getJSONObject("article_info");
			mi.setArticleId(data.getInt("article_id"));
			mi.setPost_author_id(data.getInt("post_author_id"));
			mi.setArticleGuide(data.getString("guid"));
			mi.setPost_author_name(data.getString("post_author_name"));
			mi.setPost_content(data.getString("post_content"));
			mi.setPost_date(data.getString("post_date"));
			mi.setPost_timestamp(data.getInt("post_timestamp"));
			mi.setPost_title(data.getString("post_title"));
			mi.setThumbnail_img(data.getString("thumbnail_img"));

		} catch (Exception e) {
			Logging.i("解析自媒体文章详情..." + e.getMessage());
		}
		return mi;

	}
	/**
	 * 自媒体评论列表
	 * @param paramString
	 * @return
	 */
	public static ArrayList<MediaDiscussPost>parseMediaDiscussPost(String paramString){
		// Each "data" entry becomes one comment. The user photo id is kept as text, and the ids
		// must be integers.
		ArrayList<MediaDiscussPost>mdpList= new ArrayList<MediaDiscussPost>();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			JSONArray paramArray = paramStringD.getJSONArray("data");
			for (int i = 0; i < paramArray.length(); i++) {
				MediaDiscussPost m = new MediaDiscussPost();
				JSONObject s = paramArray.getJSONObject(i);
				m.setComment_id(s.getInt("comment_id"));
				m.setContent(s.getString("content"));
				m.setDate(s.getString("date"));
				m.setId(s.getInt("id"));
				m.setParent_id(s.getInt("parent_id"));
				m.setUser_id(s.getInt("user_id"));
				m.setUser_name(s.getString("user_name"));
				m.setUser_photo_id(s.getString("user_photo_id"));
				mdpList.add(m);
			}
		} catch (JSONException e) {
			Logging.i("解析发起评论..." + e.getMessage());
		}
		return mdpList;
	}
		
	/**
	 * 自媒体评论列表更多
	 * @param paramString
	 * @return
	 */
	public static ArrayList<MediaDiscussMore>parseMediaDiscussMore(String paramString){
		ArrayList<MediaDiscussMore>mdmList= new ArrayList<MediaDiscussMore>();
		JSONArray paramStringD;
		try {
			// The body itself is a bare JSON array with no wrapping object. A body that starts
			// with "{" throws and gives an empty list.
			paramStringD = new JSONArray(paramString);
			for (int i = 0; i < paramStringD.length(); i++) {
				MediaDiscussMore m = new MediaDiscussMore();
				JSONObject s = paramStringD.getJSONObject(i);
				m.setComment_id(s.getInt("comment_id"));
				m.setContent(s.getString("content"));
				m.setDate(s.getString("date"));
				m.setId(s.getInt("id"));
				m.setIs_like(s.getString("is_like"));
				m.setLike_num(s.getString("like_num"));
				m.setParent_id(s.getInt("parent_id"));
				// Here "user_id" is kept as text, unlike parseMediaDiscussPost, and the like flag
				// and like count are also text.
				m.setUser_id(s.getString("user_id"));
				m.setUser_name(s.getString("user_name"));
				m.setUser_photo(s.getString("user_photo"));
				m.setUser_photo_id(s.getString("user_photo_id"));
				mdmList.add(m);
			}
		} catch (JSONException e) {
			Logging.i("解析更多评论..." + e.getMessage());
		}
		return mdmList;
	}
	
	/**  
	 * 解析号外分类
	 * @param paramString
	 * @return
	 */
	public static ArrayList<HaoWaiCate>parseHaoWaiCate(String paramString){
		ArrayList<HaoWaiCate>cateList= new ArrayList<HaoWaiCate>();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			// Categories come from a top-level "cate_list". The "count" value is stored through
			// setCateid as text.
			JSONArray paramArray = paramStringD.getJSONArray("cate_list");
			for (int i = 0; i < paramArray.length(); i++) {
				HaoWaiCate  h = new HaoWaiCate();
				
				JSONObject s = paramArray.getJSONObject(i);
				h.setTaxonomy_id(s.getString("taxonomy_id"));
				h.setName(s.getString("name"));
				h.setDescription(s.getString("description"));
				h.setSlug(s.getString("slug"));
				h.setCateid(s.getString("count"));
				cateList.add(h);
				
			}
		} catch (Exception e) {
			Logging.i("解析catelist..." + e.getMessage());
		}
		return cateList;
	}
	/**
	 * 回放列表解析
	 * @param paramString
	 * @return
	 */
	public static ArrayList<TrajectoryPlayback>parsePlayback(String paramString){
		ArrayList<TrajectoryPlayback>playbackList= new ArrayList<TrajectoryPlayback>();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			// Each "data" entry is one playback record. "identity_id" is stored as the identity
			// number, and "time_interval" must be numeric.
			JSONArray paramData = paramStringD.getJSONArray("data");
			for (int i = 0; i < paramData.length(); i++) {
				TrajectoryPlayback tp = new TrajectoryPlayback();
				JSONObject s = paramData.getJSONObject(i);
				tp.setId(s.getInt("id"));
				tp.setExam_id(s.getInt("exam_id"));
				tp.setUser_id(s.getInt("user_id"));
				tp.setSite_id(s.getInt("site_id"));
				tp.setCar_id(s.getInt("car_id"));
				tp.setIdentity_no(s.getString("identity_id"));
				tp.setText_url(s.getString("text_url"));
				tp.setTime_interval(s.getDouble("time_interval"));
				// "downloadable" must be an integer or numeric text; it is stored without checking
				// its range.
				tp.setDownloadble(s.getInt("downloadable"));
				tp.setSite_name(s.getString("site_name"));
				tp.setSite_address(s.getString("site_address"));
				tp.setImgurl(s.getString("imgurl"));
				playbackList.add(tp);
			}
		} catch (JSONException e) {
			Logging.i("解析回放列表数据..." + e.getMessage());
		}
		return playbackList;
	}
	
	/**
	 * 考场和车辆坐标解析
	 * @param paramString
	 * @return
	 */
	public static Car_SiteInfo parseCar_SiteTxt(String paramString){
		Car_SiteInfo carsite= new Car_SiteInfo();
		JSONObject paramStringD;
		try {
			paramStringD = new JSONObject(paramString);
			JSONObject data=paramStringD.getJSONObject("data");
			// The car and site values are read as text from "data.point". A missing "point" leaves
			// both unset.
			JSONObject point=data.getJSONObject("point");
			carsite.setCarurl(point.getString("car"));
			carsite.setSiteurl(point.getString("site"));
		
		} catch (JSONException e) {
			Logging.i("解析car_SiteInfo..." + e.getMessage());
		}
		return carsite;
	}
}
