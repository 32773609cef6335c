/*
 * Builds HTTP requests for place suggestions, room publishing and the room list, and runs each as
 * an async task through ObservableFactory. The outcome reaches the caller's GeBiTaskCallback
 * through GeBiTaskSubscriber as a TransferObject with a message code. Each public method fills an
 * OkHttpParameter and wraps it in a task: either a GeBiTaskOnSubscribe subclass whose wrapper
 * parses the JSON itself, or a GeBiTaskOnObject given a result class. Callers share one instance
 * from defaultApi, and the class keeps no state of its own beyond what it inherits from BaseApi
 * (mGson, url, PageSize). No method returns a value; results arrive only through the callback.
 */
package com.velnevia.miaolegebi.ui.pubrent;

import com.google.gson.reflect.TypeToken;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.api.GeBiDefine;
import com.velnevia.miaolegebi.api.BaseApi;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.api.GeBiTaskOnObject;
import com.velnevia.miaolegebi.api.GeBiTaskOnSubscribe;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;
import com.velnevia.miaolegebi.data.webapi.entity.BaiduPoi;
import com.velnevia.miaolegebi.data.webapi.entity.HouseBean;
import com.velnevia.miaolegebi.data.webapi.entity.HouseRoomBean;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.data.webapi.entity.IntArrayResult;
import com.velnevia.miaolegebi.presentation.model.HouseListItemResult;
import com.velnevia.miaolegebi.presentation.model.PubRoomBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpParameter;
import uoko.lib.util.UJsonWrapper;
import uoko.lib.util.UUtils;

public final class ApiPubrent extends BaseApi {
		
	/**
	 * Single instance shared by every caller of defaultApi, created on first use.
	 */
	private static ApiPubrent _instance;
	
	private ApiPubrent() {}
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls; the
	 * private constructor stops other code from making more.
	 */
	public static ApiPubrent defaultApi() {
		if (_instance == null) {
			_instance = new ApiPubrent();
		}
		return _instance;
	}
	
	/**
	 * Looks up location suggestions; on success the callback receives code MSG_SEARCH_BAIDU_POI_SUCCEED with a List of
	 * BaiduPoi, which is the code PoiSearchActivity checks for.
	 */
	public void searchLocation(String key, String region, GeBiTaskCallback callback) {
		// A null region is passed through unchanged; otherwise the 市 suffix is added only when
		// missing, so "成都" is sent as "成都市" while "成都市" stays as it is.
		if(region != null) {
			int index = region.indexOf("市");
			if(index < 0) {
				region += "市";
			}
		}
		// This request goes to GeBiConfig.BaseUrl, whereas the add, update and list requests below
		// are built on the inherited url.
		OkHttpParameter param =  OkHttpParameter.newGet(GeBiConfig.BaseUrl + "/location/suggestion");
		param.putParameter("query", key);
		param.putParameter("region", region);
		GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param){
			@Override
			public TransferObject wrapper(String json) {
				TransferObject ret = null;
				try {
					// The TypeToken keeps the generic ArrayList<BaiduPoi> type, so Gson builds
					// BaiduPoi elements rather than untyped maps.
					Type type = new TypeToken<ArrayList<BaiduPoi>>(){}.getType();
					List<BaiduPoi> result = mGson.fromJson(json, type);
					ret = TransferObject.create(MSG_SEARCH_BAIDU_POI_SUCCEED, result);
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse failure turns into code MSG_ERROR_RESPONSE with a message instead of reaching
					// the caller as an exception.
					ret = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
				}
				return ret;
			}
		};
		ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, false));
	}
	
	/**
	 * Posts one room listing whose fields come from the PubRoomBean plus the uid and cityId
	 * arguments. cityId, area and rent are narrowed with int casts, so any fractional part of the
	 * area or rent is dropped before sending.
	 */
	public void publishRoomV2(String token, long uid, long cityId, PubRoomBean bean, GeBiTaskCallback callback) {
		OkHttpParameter param =  OkHttpParameter.newPost(GeBiConfig.BaseUrl + "/room/publish");
		param.putParameter("token", "xxxxxxxxxxxxxx");
		param.putParameter("userId", uid);
		param.putParameter("cityId", (int)cityId);
		param.putParameter("community", bean.getCommName());
		param.putParameter("district", bean.getDistrict());
		param.putParameter("placename", bean.getCommAddress());
		param.putParameter("longitude", bean.getLongitude());
		param.putParameter("latitude", bean.getLatitude());
		param.putParameter("roomNumber", bean.getRoomNumbers());
		param.putParameter("hallNumber", bean.getHallNumbers());
		param.putParameter("toiletNumber", bean.getToiletNumbers());
		param.putParameter("floor", bean.getFloorNumber());
		param.putParameter("totalFloor", bean.getTotalFloor());
		param.putParameter("roomType", bean.getRoomType());
		param.putParameter("payment", bean.getPaymethod());
		param.putParameter("size", (int)bean.getArea());
		param.putParameter("price", (int)bean.getRent());
		param.putParameter("title", bean.getSubject());
		param.putParameter("description", bean.getDescr());
		param.putParameter("coverImage", "/upload/xxxxx");
		param.putParameter("facilities", "电视机");
		param.putParameter("photos", "/upload/xxxxx");
		param.putParameter("roommateTags", "美女");
		GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param){
			@Override
			public TransferObject wrapper(String json) {
				TransferObject ret = null;
				try {
					System.out.println(json);
					// The response body is only printed, not parsed; success is reported as a bare
					// result code with no payload object.
					ret = TransferObject.create(61449);
				} catch (Exception e) {
					e.printStackTrace();
					ret = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
				}
				return ret;
			}
		};
		ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, false));
	}
	
	// 更新发布房源
	public void publisOrUpdatehHouse(HouseBean house, long uid, String token, int flag, 
			GeBiTaskCallback callback) {
		// Builds the request body as one JSON string: house fields first, then a "rooms" array
		// with one object per HouseRoomBean. The whole string is sent as the single "params"
		// field. Every add call passes false except the last field of each room object and the
		// last room, which pass true.
		UJsonWrapper wrapper = new UJsonWrapper();
		// An id above zero marks an existing house. It writes the id into the body here and also
		// selects the update endpoint below; an id of 0 or less leaves the id out and posts to
		// add.
		if(house.getId() > 0) {
			wrapper.addInt("id", house.getId(), false);
		}
		wrapper.addString("city", house.getCity(), false);
		wrapper.addString("district", house.getDistrict(), false);
		wrapper.addString("communityName", house.getCommunityName(), false);
		wrapper.addDouble("lat", house.getLatitude(), false);
		wrapper.addDouble("lng", house.getLongitude(), false);
		// Floor and total floor are sent as strings, while the room, hall and toilet counts are
		// sent as ints.
		wrapper.addString("floor", String.valueOf(house.getFloorNumber()), false);
		wrapper.addString("totalFloor", String.valueOf(house.getTotalFloor()), false);
		wrapper.addInt("roomNo", house.getRoomNumbers(), false);
		wrapper.addInt("saloonNo", house.getHallNumbers(), false);
		wrapper.addInt("toiletNo", house.getToiletNumbers(), false);
		wrapper.addString("decorationLevel", house.getFitment(), false);
		// The sound URL and length are written only when a sound path is set, and the path is
		// first passed through UUtils.extractUrlRes.
		if(!StringUtils.isEmpty(house.getSoundPath())) {
			wrapper.addString("soundUrl", UUtils.extractUrlRes(house.getSoundPath()), false);
			wrapper.addInt("soundLength", house.getSoundDuration(), false);
		}
		wrapper.addString("contacts", house.getLinkman(), false);
		wrapper.addString("phone", house.getPhone(), false);
		wrapper.addArrayString("pubFacility", house.getCommonFacility(), false);
		wrapper.addString("declaration", house.getDeclaration(), false);
		wrapper.startArray("rooms");
		// The room count is read once. With an empty room list the loop writes no room objects
		// between startArray and endArray.
		int size = house.getRooms().size();
		for (int i = 0; i < size; i++) {
			HouseRoomBean room = house.getRooms().get(i);
			wrapper.startArrayObject();
			// As at house level, a room id is included only when positive, so new rooms in an
			// existing house go without one.
			if(room.getId() > 0) {
				wrapper.addInt("id", room.getId(), false);
			}
			wrapper.addLong("arrivalDate", room.getArrivalDate(), false);
			wrapper.addInt("price", room.getRental(), false);
			wrapper.addDouble("size", room.getArea(), false);
			wrapper.addArrayString("facility", room.getFacility(), false);
			// Every room is sent with sex set to 1, whatever the HouseRoomBean holds.
			wrapper.addInt("sex", 1, false);
			wrapper.addString("paymentMethod", room.getPayMethod(), false);
			wrapper.addInt("liveNo", room.getLimit(), false);
			wrapper.addArrayString("tags", room.getRoomTags(), false);
			wrapper.addArrayString("rentTags", room.getChumTags(), false);
			wrapper.addString("name", room.getRoomNo(), false);
			// Images with an empty URL are skipped, and each kept URL goes through
			// UUtils.extractUrlRes. photos is the last field of the room object, so it passes
			// true.
			List<String> ims = new ArrayList<String>();
			for(ImageBean item : room.getImgs()) {
				if(!StringUtils.isEmpty(item.getUrl())) {
					ims.add(UUtils.extractUrlRes(item.getUrl()));
				}
			}
			wrapper.addArrayString("photos", ims, true);
			// Passes true only when i equals size - 1. With three rooms the calls get false,
			// false, true.
			wrapper.endArrayObject(i == size - 1? true : false);
		}
		wrapper.endArray(true);
		wrapper.endJson();
		String json = wrapper.toString();
		OkHttpParameter param = null;
		if(house.getId() > 0) {
			param =  OkHttpParameter.newPost(url + "/api/v1/room/update");
		} else {
			param =  OkHttpParameter.newPost(url + "/api/v1/room/add");
		}
		// userId is sent as a string. flag is added only when positive, so 0 leaves it out of the
		// request.
		param.putParameter("userId", String.valueOf(uid));
		param.putParameter("token", token);
		if(flag > 0) {
			param.putParameter("flag", flag);
		}
		param.putParameter("params", json);
		
		// No wrapper is written here. GeBiTaskOnObject is given GeBiDefine.MSG_PUB_HOUSE_SUCCESS
		// as the code and IntArrayResult as the class for the response.
		GeBiTaskOnObject task = new GeBiTaskOnObject(param, GeBiDefine.MSG_PUB_HOUSE_SUCCESS, IntArrayResult.class);
		ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, true));
	}
	
	
	/**
	 * Sends a GET with only the filters that are set. Strings are skipped when null, and district
	 * and keyword also when empty; arrays are skipped when null or empty; ints are skipped when 0
	 * or less. cityId, priceMin, priceMax and pageSize are always sent. For example, cityId 1 and
	 * maxPrice 3000 with nothing else set sends cityId=1, priceMin=0, priceMax=3000 and pageSize.
	 */
	public void searchHouseList(long uid, String keyword, int cityId, String district, int minPrice, int maxPrice, int roomNo, 
			String[] roomTags, String[] facility, String decorationLevel, String age, int sex,
			String job, String[] userTags, int orderBy, String metroLine, String area, String paymentMethod, 
			int pageIndex, GeBiTaskCallback callback) {
		OkHttpParameter param =  OkHttpParameter.newGet(url + "/api/v1/room/list");
		if(uid > 0)
			param.putParameter("userId", String.valueOf(uid));
		param.putParameter("cityId", cityId);
		if(!StringUtils.isEmpty(district))
			param.putParameter("district", district);
		if(!StringUtils.isEmpty(keyword))
			param.putParameter("keyword", keyword);
		param.putParameter("priceMin", minPrice);
		param.putParameter("priceMax", maxPrice);
		if(sex > 0)
			param.putParameter("sex", sex);
		if(roomNo > 0)
			param.putParameter("roomNo", roomNo);
		if(roomTags != null && roomTags.length > 0)
			param.putParameter("tags", roomTags);
		if(facility != null && facility.length > 0)
			param.putParameter("facility", facility);
		if(decorationLevel != null)
			param.putParameter("decorationLevel", decorationLevel);
		if(age != null)
			param.putParameter("age", age);
		if(job != null)
			param.putParameter("job", job);
		if(userTags != null && userTags.length > 0)
			param.putParameter("userTags", userTags);
		if(orderBy > 0)
			param.putParameter("order", orderBy);
		if(metroLine != null)
			param.putParameter("metroLine", metroLine);
		if(area != null)
			param.putParameter("area", area);
		if(paymentMethod != null)
			param.putParameter("paymentMethod", paymentMethod);
		// pageNo is left out for 0 or less, while pageSize always takes the inherited PageSize.
		if(pageIndex > 0)
			param.putParameter("pageNo", pageIndex);
		param.putParameter("pageSize", PageSize);
		GeBiTaskOnSubscribe task = new GeBiTaskOnSubscribe(param){
			@Override
			public TransferObject wrapper(String json) {
				TransferObject ret = null;
				try {
					JSONObject obj = new JSONObject(json);
					// Only the "data" field is mapped; a missing field throws and ends up as the
					// MSG_ERROR_RESPONSE result.
					String data = obj.getString("data");
					// The "data" object is mapped to HouseListItemResult and delivered under
					// MSG_QUERY_HOUSE_LIST.
					HouseListItemResult result = mGson.fromJson(data, HouseListItemResult.class);
					ret = TransferObject.create(MSG_QUERY_HOUSE_LIST, result);
				} catch (Exception e) {
					e.printStackTrace();
					ret = TransferObject.create(MSG_ERROR_RESPONSE, "数据格式错误");
				}
				return ret;
			}
		};
		ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(callback, true));
	}
	
}
