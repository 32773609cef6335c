// Stand-in for the app's own server: its state (users, codes, tokens, rooms, wanted ads, comments, favourites, likes, banners, tags, files, places) and its calls.
package com.velnevia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velnevia.stubserver.StubServer.ApiError;
import com.velnevia.stubserver.StubServer.Request;
import com.velnevia.stubserver.StubServer.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * All state of the stand-in server and the answer to each call. Every call runs under one lock.
 * JSON shapes are those of the app's models: LoginUserModel, ResultModel, RoomSummaryModel,
 * RoomDetailModel, RoomListResponseModel, RoomWantedModel, RoomWantedListResponseModel,
 * CommentsModel, CommentsListResponseModel, BannerModel, TagListResponseModel, UserPublicProfileModel,
 * UserSummaryModel, AddressModel; BaiduPoi, AMapCityResult, WeixinAccessToken, WeixinUserInfo.
 */
final class Store {

    static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
    static final long CODE_TTL = 10L * 60 * 1000;
    static final long DAY = 24L * 3600 * 1000;

    /** user/operation and me/user/op: type 2 is a like (vote) on a wanted ad. */
    static final int OP_VOTE_WANTED = 2;

    /** comments: targetType 1 is a room, 2 a wanted ad (the LeaveMessageActivity modes). */
    static final int TARGET_ROOM = 1;
    static final int TARGET_WANTED = 2;

    private final File dir;
    private final File tagJson;
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<SmsCode> codes = new ArrayList<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Map<Long, Wanted> wanteds = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    /** userId -> room ids, in the order they were collected */
    private final Map<Long, LinkedHashSet<Long>> favourites = new HashMap<>();
    /** "userId:type:targetId" */
    private final Set<String> ops = new HashSet<>();
    private final List<Banner> banners = new ArrayList<>();
    /** tag type (0 个性, 1 兴趣, 2 生活) -> names */
    private final Map<Integer, List<String>> tags = new LinkedHashMap<>();
    private final List<Place> places = new ArrayList<>();
    /** phone -> rooms offered for import (room/available) */
    private final Map<String, List<Room>> offers = new HashMap<>();
    /** WeChat stand-in: access_token -> openid */
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, String> wxRefreshTokens = new HashMap<>();

    private long nextUserId = 10001;
    private long nextRoomId = 1001;
    private long nextWantedId = 5001;
    private long nextCommentId = 1;
    private long nextFileId = 1;

    Store(File dir, File tagJson) throws IOException {
        this.dir = dir;
        this.tagJson = tagJson;
        seed();
    }

    File dir() {
        return dir;
    }

    String lastCode(String phone) {
        synchronized (lock) {
            for (int i = codes.size() - 1; i >= 0; i--) {
                if (codes.get(i).phone.equals(phone)) return codes.get(i).code;
            }
            return null;
        }
    }

    void expireToken(String token) {
        synchronized (lock) {
            Token t = tokens.get(token);
            if (t != null) t.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Entities

    static final class User {
        long id;
        String phone;
        /** "type:thirdId" of the third-party accounts (user/thirdlogin) */
        Set<String> thirdIds = new LinkedHashSet<>();
        String nickname;
        String avatar;
        Integer gender;
        Long birthday;
        String job;
        String city;
        String hometown;
        String signature;
        List<String> personalityTags = new ArrayList<>();
        List<String> hobbyTags = new ArrayList<>();
        List<String> habitTags = new ArrayList<>();
        String rcToken;
        boolean profileFilled;
    }

    static final class Token {
        String value;
        long userId;
        long expiresAt;
    }

    static final class SmsCode {
        String phone;
        int type;
        String code;
        long expiresAt;
        boolean used;
    }

    static final class Room {
        long id;
        long ownerId;
        Integer cityId;
        String district;
        String community;
        String placename;
        String bizDistrict;
        Double latitude;
        Double longitude;
        List<String> metro = new ArrayList<>();
        String title;
        Integer roomNumber;
        Integer hallNumber;
        Integer toiletNumber;
        String roomType;
        String direction;
        Integer size;
        Integer floor;
        Integer totalFloor;
        Integer price;
        String paymentType;
        Long applyDate;
        List<String> facilities = new ArrayList<>();
        Integer roommateGender;
        List<String> roommateTags = new ArrayList<>();
        String description;
        String coverImage;
        List<String> photos = new ArrayList<>();
        long publishTime;
        int clickCount;
    }

    static final class Wanted {
        long id;
        long ownerId;
        Integer cityId;
        String district;
        String placename;
        String bizDistrict;
        Double latitude;
        Double longitude;
        List<String> metro = new ArrayList<>();
        List<String> roomType = new ArrayList<>();
        Integer budget;
        Long applyDate;
        String title;
        String introduction;
        List<String> photos = new ArrayList<>();
        long publishTime;
        int clickCount;
    }

    static final class Comment {
        long id;
        long authorId;
        long targetId;
        int targetType;
        long targetUserId;
        String content;
        long time;
        boolean read;
    }

    static final class Banner {
        int cityId;
        String title;
        String image;
        int type;
        String value;
    }

    static final class Place {
        String name;
        int cityId;
        String district;
        String business;
        double lat;
        double lng;

        Place(String name, int cityId, String district, String business, double lat, double lng) {
            this.name = name;
            this.cityId = cityId;
            this.district = district;
            this.business = business;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** Cities (region codes of the Sugar Regions table) with their centre. */
    static final class City {
        final int code;
        final String name;
        final double lat;
        final double lng;

        City(int code, String name, double lat, double lng) {
            this.code = code;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final List<City> CITIES = Arrays.asList(
            new City(510100, "成都市", 30.572816, 104.066801),
            new City(110100, "北京市", 39.904200, 116.407396),
            new City(330100, "杭州市", 30.274084, 120.155070),
            new City(420100, "武汉市", 30.592849, 114.305539));

    static City city(Integer code) {
        if (code == null) return null;
        for (City c : CITIES) if (c.code == code) return c;
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Routing

    Response dispatch(Request r) {
        synchronized (lock) {
            switch (r.path) {
                case "user/sendVerifyCode": return sendVerifyCode(r);
                case "user/phonelogin": return phoneLogin(r);
                case "user/thirdlogin": return thirdLogin(r);
                case "user/phoneBinding": return phoneBinding(r);
                case "user/token/refresh": return refreshToken(r);
                case "user/profile": return profile(r);
                case "user/profile/edit": return editProfile(r);
                case "user/tags": return userTags(r);
                case "user/operation/add": return operation(r, true);
                case "user/operation/cancel": return operation(r, false);
                case "room/list": return roomList(r);
                case "room/detail": return roomDetail(r);
                case "room/publish": return roomPublish(r);
                case "room/available": return roomAvailable(r);
                case "roomwanted/list": return wantedList(r);
                case "roomwanted/detail": return wantedDetail(r);
                case "roomwanted/publish": return wantedPublish(r);
                case "comments/add": return commentAdd(r);
                case "comments/list": return commentList(r);
                case "banner/list": return bannerList(r);
                case "file/upload": return upload(r);
                case "me/collected/add": return collect(r, true);
                case "me/collected/cancel": return collect(r, false);
                case "me/collected/list": return collectedList(r);
                case "me/comments/unread": return unreadComments(r);
                case "me/comments/readMark": return readMark(r);
                case "me/room/published": return myRooms(r);
                case "me/roomwanted/published": return myWanteds(r);
                case "me/user/op": return toggleOp(r);
                case "location/suggestion": return locationSuggestion(r);
                case "sns/oauth2/access_token":
                case "sns/oauth2/refresh_token": return wxAccessToken(r);
                case "sns/userinfo": return wxUserInfo(r);
                case "sns/auth": return wxAuth(r);
                case "service/regeo": return regeo(r);
                case "app/conf/tag.json": return tagConfig(r);
                case "share/room": return shareRoom(r);
                case "share/roomwanted": return shareWanted(r);
                case "api/v1/user/userStatus": return userStatus(r);
                case "api/v1/user/hasNearBdHouse": return hasNearHouse(r);
                case "api/v1/user/bdHouseImport": return importHouse(r);
                default:
                    if (r.path.startsWith("upload/")) return file(r.path.substring("upload/".length()));
                    throw new ApiError(404, 404, "接口不存在: " + r.path);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // user/

    private Response sendVerifyCode(Request r) {
        String phone = r.param("phone");
        if (!isPhone(phone)) throw bad("手机号码格式不正确");
        String secret = r.param("secret");
        String key = phone.substring(7) + phone.substring(4, 7) + phone.substring(0, 4);
        if (secret == null || !secret.equalsIgnoreCase(md5(key))) throw new ApiError(403, 403, "非法请求");
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.type = intOr(r.param("type"), 0);
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.expiresAt = System.currentTimeMillis() + CODE_TTL;
        codes.add(c);
        System.out.println("[stub-server] SMS code for " + phone + " (type " + c.type + "): " + c.code);
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the code sent to the phone for one of the types. */
    private void checkCode(String phone, String code, int... types) {
        if (code == null || code.isEmpty()) throw bad("请输入验证码");
        long now = System.currentTimeMillis();
        for (int i = codes.size() - 1; i >= 0; i--) {
            SmsCode c = codes.get(i);
            if (!c.phone.equals(phone) || c.used || !c.code.equals(code)) continue;
            boolean typeOk = false;
            for (int t : types) typeOk |= c.type == t;
            if (!typeOk) continue;
            if (c.expiresAt < now) throw bad("验证码已过期");
            c.used = true;
            return;
        }
        throw bad("验证码错误");
    }

    private Response phoneLogin(Request r) {
        String phone = r.param("phone");
        if (!isPhone(phone)) throw bad("手机号码格式不正确");
        checkCode(phone, r.param("smsCode"), 0, 1);
        User u = userByPhone(phone);
        if (u == null) {
            u = newUser();
            u.phone = phone;
        }
        return Response.json(login(u, newToken(u), r.host()));
    }

    private Response thirdLogin(Request r) {
        String thirdId = r.param("thirdId");
        if (isEmpty(thirdId)) throw bad("缺少第三方用户id");
        String key = intOr(r.param("type"), 0) + ":" + thirdId;
        User u = null;
        for (User x : users.values()) if (x.thirdIds.contains(key)) u = x;
        if (u == null) {
            u = newUser();
            u.thirdIds.add(key);
            u.nickname = r.param("nickname");
            u.gender = intOrNull(r.param("gender"));
            u.avatar = r.param("avatar");
        }
        return Response.json(login(u, newToken(u), r.host()));
    }

    private Response phoneBinding(Request r) {
        User u = auth(r, true);
        String phone = r.param("phone");
        if (!isPhone(phone)) throw bad("手机号码格式不正确");
        checkCode(phone, r.param("verifyCode"), 2);
        User owner = userByPhone(phone);
        if (owner != null && owner != u) {
            // the phone has an account already: the third-party accounts move to it
            owner.thirdIds.addAll(u.thirdIds);
            u.thirdIds.clear();
            dropTokens(u.id);
            u = owner;
        } else {
            u.phone = phone;
        }
        return Response.json(login(u, newToken(u), r.host()));
    }

    private Response refreshToken(Request r) {
        String token = r.header("token");
        Token t = token == null ? null : tokens.get(token);
        // an unknown token can't be refreshed; 601 here would make the app refresh again
        if (t == null || !users.containsKey(t.userId)) throw new ApiError(403, 600, "登录已失效，请重新登录");
        tokens.remove(token);
        User u = users.get(t.userId);
        return Response.json(login(u, newToken(u), r.host()));
    }

    private Response profile(Request r) {
        User me = auth(r, false);
        Long userId = longOrNull(r.headerOrParam("userId"));
        String phone = r.param("phone");
        User u = me;
        if (userId != null && userId > 0) {
            u = users.get(userId);
        } else if (!isEmpty(phone)) {
            u = userByPhone(phone);
        }
        if (u == null) throw bad("用户不存在");
        JsonObject o = userSummary(u, r.host());
        o.addProperty("signature", u.signature);
        o.addProperty("city", u.city);
        return Response.json(o);
    }

    private Response editProfile(Request r) {
        User u = auth(r, true);
        String nickname = r.param("nickname");
        if (nickname != null) nickname = nickname.trim();
        if (nickname != null ? nickname.isEmpty() : isEmpty(u.nickname)) throw bad("请填写昵称");
        if (nickname != null) u.nickname = nickname;
        if (r.param("gender") != null) u.gender = intOrNull(r.param("gender"));
        if (r.param("avatar") != null) u.avatar = r.param("avatar");
        if (r.param("birthday") != null) u.birthday = longOrNull(r.param("birthday"));
        if (r.param("job") != null) u.job = nullText(r.param("job"));
        if (r.param("city") != null) u.city = nullText(r.param("city"));
        if (r.param("signature") != null) u.signature = r.param("signature");
        // the tag lists are replaced: one not sent is empty
        u.personalityTags = csv(r.param("personalityTags"));
        u.hobbyTags = csv(r.param("hobbyTags"));
        u.habitTags = csv(r.param("habitTags"));
        u.profileFilled = true;
        return Response.json(login(u, tokens.get(token(r)), r.host()));
    }

    private Response userTags(Request r) {
        Integer type = intOrNull(r.param("type"));
        List<String> all = new ArrayList<>();
        List<Integer> types = new ArrayList<>();
        for (Map.Entry<Integer, List<String>> e : tags.entrySet()) {
            if (type == null || type < 0 || type.equals(e.getKey())) {
                for (String name : e.getValue()) {
                    all.add(name);
                    types.add(e.getKey());
                }
            }
        }
        int pageNo = Math.max(1, intOr(r.param("pageIndex"), 1));
        int pageSize = positive(intOrNull(r.param("pageSize")), 10);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("tagName", all.get(i));
            o.addProperty("type", types.get(i));
            list.add(o);
        }
        return Response.json(page(all.size(), pageSize, list));
    }

    private Response operation(Request r, boolean add) {
        User u = auth(r, true);
        Long targetId = longOrNull(r.param("targetId"));
        Integer type = intOrNull(r.param("type"));
        if (targetId == null || type == null) throw bad("缺少操作对象");
        checkOpTarget(targetId, type);
        String key = u.id + ":" + type + ":" + targetId;
        if (add) ops.add(key);
        else ops.remove(key);
        return ok("操作成功", null);
    }

    // ---------------------------------------------------------------------------------------
    // room/

    private Response roomList(Request r) {
        Long viewer = longOrNull(r.headerOrParam("userId"));
        JsonObject q = r.jsonBody();
        Integer cityId = jInt(q, "cityId");
        String district = jStr(q, "district");
        String metroLine = jStr(q, "metroLine");
        String bizDistrict = jStr(q, "bizDistrict");
        Integer radius = jInt(q, "radius");
        Integer priceLow = jInt(q, "priceLow");
        Integer priceHigh = jInt(q, "priceHigh");
        Long applyDate = jLong(q, "applyDate");
        List<String> roomTypes = jList(q, "roomType");
        Integer gender = jInt(q, "roommateGender");
        List<String> roommateTags = jList(q, "roommateTags");
        Double lat = jDouble(q, "latitude");
        Double lng = jDouble(q, "longitude");
        boolean located = located(lat, lng);

        List<Room> found = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (cityId != null && !cityId.equals(room.cityId)) continue;
            if (!isEmpty(district) && !sameName(district, room.district)) continue;
            if (!isEmpty(bizDistrict) && !sameName(bizDistrict, room.bizDistrict)) continue;
            if (!isEmpty(metroLine) && !onMetro(metroLine, room.metro)) continue;
            if (radius != null && radius > 0 && located
                    && (distance(lat, lng, room.latitude, room.longitude) == null
                    || distance(lat, lng, room.latitude, room.longitude) > radius)) continue;
            if (priceLow != null && (room.price == null || room.price < priceLow)) continue;
            if (priceHigh != null && priceHigh > 0 && (room.price == null || room.price > priceHigh)) continue;
            if (applyDate != null && room.applyDate != null && room.applyDate > applyDate) continue;
            if (!roomTypes.isEmpty() && !roomTypes.contains(room.roomType)) continue;
            if (gender != null && gender > 0 && room.roommateGender != null && room.roommateGender > 0
                    && !gender.equals(room.roommateGender)) continue;
            if (!roommateTags.isEmpty() && Collections.disjoint(roommateTags, room.roommateTags)) continue;
            found.add(room);
        }
        sortRooms(found, "distance".equals(jStr(q, "order")) && located, lat, lng);

        int pageNo = Math.max(1, intOr(jInt(q, "pageNo"), 1));
        int pageSize = positive(jInt(q, "pageSize"), 20);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(roomSummary(found.get(i), viewer, lat, lng, r.host()));
        }
        return Response.json(page(found.size(), pageSize, list));
    }

    private Response roomDetail(Request r) {
        Long viewer = longOrNull(r.headerOrParam("userId"));
        Room room = room(longOrNull(r.param("roomId")));
        room.clickCount++;
        return Response.json(roomDetailJson(room, viewer, r.host()));
    }

    private Response roomPublish(Request r) {
        User u = auth(r, true);
        JsonObject b = r.jsonBody();
        String title = jStr(b, "title");
        if (isEmpty(title)) throw bad("请输入房源标题");
        if (isEmpty(jStr(b, "placename"))) throw bad("请输入小区名字");
        if (jInt(b, "cityId") == null) throw bad("请选择城市");
        if (isEmpty(jStr(b, "roomType"))) throw bad("请选择房间类型");
        if (jInt(b, "price") == null || jInt(b, "price") <= 0) throw bad("租金必须大于0");
        if (jList(b, "photos").isEmpty()) throw bad("请上传房间图片照片");

        Long roomId = jLong(b, "roomId");
        Room room = roomId != null ? rooms.get(roomId) : null;
        if (room == null || room.ownerId != u.id) {
            room = new Room();
            room.id = nextRoomId++;
            room.ownerId = u.id;
            room.publishTime = System.currentTimeMillis();
            rooms.put(room.id, room);
            // a room offered for import to the user's phone is taken once published
            List<Room> offered = u.phone != null ? offers.get(u.phone) : null;
            if (offered != null && roomId != null) {
                for (Room o : new ArrayList<>(offered)) {
                    if (o.id == roomId) {
                        offered.remove(o);
                        room.community = o.community;
                        room.bizDistrict = o.bizDistrict;
                        room.metro = o.metro;
                    }
                }
            }
        }
        room.cityId = jInt(b, "cityId");
        room.district = jStr(b, "district");
        room.placename = jStr(b, "placename");
        if (room.community == null) room.community = room.placename;
        room.latitude = jDouble(b, "latitude");
        room.longitude = jDouble(b, "longitude");
        room.title = title;
        room.roomNumber = jInt(b, "roomNumber");
        room.hallNumber = jInt(b, "hallNumber");
        room.toiletNumber = jInt(b, "toiletNumber");
        room.roomType = jStr(b, "roomType");
        room.direction = jStr(b, "direction");
        room.size = jInt(b, "size");
        room.floor = jInt(b, "floor");
        room.totalFloor = jInt(b, "totalFloor");
        room.price = jInt(b, "price");
        room.paymentType = jStr(b, "paymentType");
        room.applyDate = jLong(b, "applyDate");
        room.facilities = jList(b, "facilities");
        room.roommateGender = jInt(b, "roommateGender");
        room.roommateTags = jList(b, "roommateTags");
        room.description = jStr(b, "roomDescription");
        room.photos = jList(b, "photos");
        room.coverImage = !isEmpty(jStr(b, "coverImage")) ? jStr(b, "coverImage") : room.photos.get(0);
        addPlace(room.placename, room.cityId, room.district, room.bizDistrict, room.latitude, room.longitude);
        return ok("发布成功", String.valueOf(room.id));
    }

    private Response roomAvailable(Request r) {
        User u = auth(r, true);
        String phone = !isEmpty(r.param("phone")) ? r.param("phone") : u.phone;
        JsonArray list = new JsonArray();
        List<Room> offered = phone != null ? offers.get(phone) : null;
        if (offered != null) {
            for (Room room : offered) list.add(roomDetailJson(room, null, r.host()));
        }
        return Response.json(list);
    }

    // ---------------------------------------------------------------------------------------
    // roomwanted/

    private Response wantedList(Request r) {
        Long viewer = longOrNull(r.headerOrParam("userId"));
        JsonObject q = r.jsonBody();
        Integer cityId = jInt(q, "cityId");
        String district = jStr(q, "district");
        String metroLine = jStr(q, "metroLine");
        String bizDistrict = jStr(q, "bizDistrict");
        Integer radius = jInt(q, "radius");
        Integer budgetLow = jInt(q, "budgetLow");
        Integer budgetHigh = jInt(q, "budgetHigh");
        Long applyDate = jLong(q, "applyDate");
        List<String> roomTypes = jList(q, "roomType");
        Integer gender = jInt(q, "roommateGender");
        List<String> roommateTags = jList(q, "roommateTags");
        Double lat = jDouble(q, "latitude");
        Double lng = jDouble(q, "longitude");
        boolean located = located(lat, lng);

        List<Wanted> found = new ArrayList<>();
        for (Wanted w : wanteds.values()) {
            User owner = users.get(w.ownerId);
            if (cityId != null && !cityId.equals(w.cityId)) continue;
            if (!isEmpty(district) && !sameName(district, w.district)) continue;
            if (!isEmpty(bizDistrict) && !sameName(bizDistrict, w.bizDistrict)) continue;
            if (!isEmpty(metroLine) && !onMetro(metroLine, w.metro)) continue;
            if (radius != null && radius > 0 && located
                    && (distance(lat, lng, w.latitude, w.longitude) == null
                    || distance(lat, lng, w.latitude, w.longitude) > radius)) continue;
            if (budgetLow != null && (w.budget == null || w.budget < budgetLow)) continue;
            if (budgetHigh != null && budgetHigh > 0 && (w.budget == null || w.budget > budgetHigh)) continue;
            if (applyDate != null && w.applyDate != null && w.applyDate > applyDate) continue;
            if (!roomTypes.isEmpty() && Collections.disjoint(roomTypes, w.roomType)) continue;
            if (gender != null && gender > 0 && (owner == null || !gender.equals(owner.gender))) continue;
            if (!roommateTags.isEmpty() && (owner == null || Collections.disjoint(roommateTags, allTags(owner)))) continue;
            found.add(w);
        }
        final boolean byDistance = "distance".equals(jStr(q, "order")) && located;
        Collections.sort(found, new Comparator<Wanted>() {
            @Override
            public int compare(Wanted a, Wanted b) {
                if (byDistance) {
                    int c = compareDistance(distance(lat, lng, a.latitude, a.longitude), distance(lat, lng, b.latitude, b.longitude));
                    if (c != 0) return c;
                }
                return Long.compare(b.publishTime, a.publishTime);
            }
        });

        int pageNo = Math.max(1, intOr(jInt(q, "pageNo"), 1));
        int pageSize = positive(jInt(q, "pageSize"), 20);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(wantedJson(found.get(i), viewer, lat, lng, r.host()));
        }
        return Response.json(page(found.size(), pageSize, list));
    }

    private Response wantedDetail(Request r) {
        Wanted w = wanted(longOrNull(r.param("id")));
        w.clickCount++;
        JsonArray list = new JsonArray();
        list.add(wantedJson(w, longOrNull(r.headerOrParam("userId")), null, null, r.host()));
        return Response.json(list);
    }

    private Response wantedPublish(Request r) {
        User u = auth(r, true);
        JsonObject b = r.jsonBody();
        if (isEmpty(jStr(b, "title"))) throw bad("请输入标题");
        if (jInt(b, "cityId") == null) throw bad("请选择目标区域");
        if (jInt(b, "budget") == null || jInt(b, "budget") <= 0) throw bad("请输入预算价格");
        Wanted w = new Wanted();
        w.id = nextWantedId++;
        w.ownerId = u.id;
        w.publishTime = System.currentTimeMillis();
        w.cityId = jInt(b, "cityId");
        w.district = jStr(b, "district");
        w.placename = jStr(b, "placename");
        w.latitude = jDouble(b, "latitude");
        w.longitude = jDouble(b, "longitude");
        w.roomType = jList(b, "roomType");
        w.budget = jInt(b, "budget");
        w.applyDate = jLong(b, "applyDate");
        w.title = jStr(b, "title");
        w.introduction = jStr(b, "introduction");
        w.photos = jList(b, "photos");
        wanteds.put(w.id, w);
        addPlace(w.placename, w.cityId, w.district, null, w.latitude, w.longitude);
        return ok("发布成功", String.valueOf(w.id));
    }

    // ---------------------------------------------------------------------------------------
    // comments/

    private Response commentAdd(Request r) {
        User u = auth(r, true);
        Long targetId = longOrNull(r.param("targetId"));
        Integer targetType = intOrNull(r.param("targetType"));
        String content = r.param("content");
        if (targetId == null || targetType == null) throw bad("留言对象不存在");
        if (content == null || content.trim().isEmpty()) throw bad("请输入留言内容");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.authorId = u.id;
        c.targetId = targetId;
        c.targetType = targetType;
        c.targetUserId = targetOwner(targetId, targetType);
        c.content = content.trim();
        c.time = System.currentTimeMillis();
        c.read = c.targetUserId == u.id;
        comments.put(c.id, c);
        return ok("留言成功", String.valueOf(c.id));
    }

    private Response commentList(Request r) {
        Long targetId = longOrNull(r.param("targetId"));
        Integer targetType = intOrNull(r.param("targetType"));
        List<Comment> found = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (targetId != null && c.targetId == targetId && targetType != null && c.targetType == targetType) found.add(c);
        }
        Collections.reverse(found);
        int pageNo = Math.max(1, intOr(r.param("pageNo"), 1));
        int pageSize = positive(intOrNull(r.param("pageSize")), 10);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(commentJson(found.get(i), r.host()));
        }
        return Response.json(page(found.size(), pageSize, list));
    }

    // ---------------------------------------------------------------------------------------
    // banner/, file/

    private Response bannerList(Request r) {
        Integer cityId = intOrNull(r.param("cityId"));
        JsonArray list = new JsonArray();
        for (Banner b : banners) {
            if (cityId != null && b.cityId != cityId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", b.title);
            o.addProperty("image", abs(b.image, r.host()));
            o.addProperty("type", b.type);
            o.addProperty("value", abs(b.value, r.host()));
            list.add(o);
        }
        return Response.json(list);
    }

    private Response upload(Request r) {
        auth(r, false);
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) throw bad("请上传文件");
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) throw bad("请上传文件");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        byte[] content = null;
        String fileName = null;
        String contentType = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String ct = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int f = lower.indexOf("filename=\"");
                    if (f >= 0) name = line.substring(f + 10, line.indexOf('"', f + 10));
                } else if (lower.startsWith("content-type:")) {
                    ct = line.substring(13).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            if (content == null || (fileName == null && name != null)) {
                content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                fileName = name;
                contentType = ct;
            }
            pos = next;
        }
        if (content == null || content.length == 0) throw bad("请上传文件");
        String ext = extension(fileName, contentType);
        String stored = "u" + (nextFileId++) + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        try {
            Files.write(new File(dir, stored).toPath(), content);
        } catch (IOException e) {
            throw new ApiError(500, 500, "文件保存失败");
        }
        return ok("上传成功", abs("upload/" + stored, r.host()));
    }

    private Response file(String name) {
        File f = new File(dir, name);
        if (!name.matches("[A-Za-z0-9._-]+") || !f.isFile()) throw new ApiError(404, 404, "文件不存在");
        try {
            return new Response(200, contentType(name), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new ApiError(500, 500, "文件读取失败");
        }
    }

    // ---------------------------------------------------------------------------------------
    // me/

    private Response collect(Request r, boolean add) {
        User u = auth(r, true);
        Room room = room(longOrNull(r.param("objectId")));
        LinkedHashSet<Long> mine = favourites.get(u.id);
        if (mine == null) favourites.put(u.id, mine = new LinkedHashSet<>());
        if (add) {
            mine.add(room.id);
            return ok("收藏成功", null);
        }
        mine.remove(room.id);
        return ok("已取消收藏", null);
    }

    private Response collectedList(Request r) {
        User u = auth(r, true);
        Double lat = doubleOrNull(r.param("latitude"));
        Double lng = doubleOrNull(r.param("longitude"));
        List<Long> ids = new ArrayList<>(favourites.containsKey(u.id) ? favourites.get(u.id) : Collections.<Long>emptySet());
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (Long id : ids) {
            Room room = rooms.get(id);
            if (room != null) list.add(roomSummary(room, u.id, lat, lng, r.host()));
        }
        return Response.json(list);
    }

    private Response unreadComments(Request r) {
        User u = auth(r, true);
        List<Comment> found = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.targetUserId == u.id && c.authorId != u.id && !c.read) found.add(c);
        }
        Collections.reverse(found);
        JsonArray list = new JsonArray();
        for (Comment c : found) list.add(commentJson(c, r.host()));
        return Response.json(list);
    }

    private Response readMark(Request r) {
        User u = auth(r, true);
        Long id = longOrNull(r.param("commentId"));
        Comment c = id != null ? comments.get(id) : null;
        if (c == null || c.targetUserId != u.id) throw bad("留言不存在");
        c.read = true;
        return ok("操作成功", null);
    }

    private Response myRooms(Request r) {
        User u = auth(r, true);
        List<Room> mine = new ArrayList<>();
        for (Room room : rooms.values()) if (room.ownerId == u.id) mine.add(room);
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (Room room : mine) list.add(roomSummary(room, u.id, null, null, r.host()));
        return Response.json(list);
    }

    private Response myWanteds(Request r) {
        User u = auth(r, true);
        List<Wanted> mine = new ArrayList<>();
        for (Wanted w : wanteds.values()) if (w.ownerId == u.id) mine.add(w);
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (Wanted w : mine) list.add(wantedJson(w, u.id, null, null, r.host()));
        return Response.json(list);
    }

    /** me/user/op: switches the operation (a like) on and off. */
    private Response toggleOp(Request r) {
        User u = auth(r, true);
        Long relationId = longOrNull(r.param("relationId"));
        Integer type = intOrNull(r.param("type"));
        if (relationId == null || type == null) throw bad("缺少操作对象");
        checkOpTarget(relationId, type);
        String key = u.id + ":" + type + ":" + relationId;
        if (ops.remove(key)) return ok("已取消", "false");
        ops.add(key);
        return ok("操作成功", "true");
    }

    // ---------------------------------------------------------------------------------------
    // api/v1/user/ (the older user-centre calls): token, userId and phone as query parameters

    /** The "phone" parameter, or the user's own phone. */
    private static String v1Phone(Request r, User u) {
        return !isEmpty(r.param("phone")) ? r.param("phone") : nullToEmpty(u.phone);
    }

    /** The user centre's hint flags (GeBiUserStatusBean) under "data". */
    private Response userStatus(Request r) {
        User u = auth(r, false);
        boolean newComment = false;
        for (Comment c : comments.values()) newComment |= c.targetUserId == u.id && c.authorId != u.id && !c.read;
        JsonObject data = new JsonObject();
        data.addProperty("bdHouseStatusChange", false);
        data.addProperty("hasNewBook", false);
        data.addProperty("hasNewComment", newComment);
        data.addProperty("hasNearBdHouse", offers.containsKey(v1Phone(r, u)));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return Response.json(o);
    }

    /** data "1" when rooms are offered for import to the phone (those of room/available), else "0". */
    private Response hasNearHouse(Request r) {
        User u = auth(r, false);
        return ok("操作成功", offers.containsKey(v1Phone(r, u)) ? "1" : "0");
    }

    /**
     * rentState 1 publishes the offered rooms as the user's own (data: the first, as a HouseBean), 2
     * declines them (data: {}); either way the offer is gone.
     */
    private Response importHouse(Request r) {
        User u = auth(r, false);
        List<Room> offered = offers.remove(v1Phone(r, u));
        if (offered == null) throw bad("没有可导入的房源");
        JsonObject data = new JsonObject();
        if (intOr(r.param("rentState"), 0) == 1) {
            for (Room room : offered) {
                room.ownerId = u.id;
                room.publishTime = System.currentTimeMillis();
                rooms.put(room.id, room);
                addPlace(room.placename, room.cityId, room.district, room.bizDistrict, room.latitude, room.longitude);
            }
            data.addProperty("id", offered.get(0).id);
            data.addProperty("communityName", offered.get(0).community);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        o.add("data", data);
        return Response.json(o);
    }

    // ---------------------------------------------------------------------------------------
    // location/suggestion (BaiduPoi), WeChat, AMap, tag config, share pages

    private Response locationSuggestion(Request r) {
        String query = r.param("query");
        String region = r.param("region");
        JsonArray list = new JsonArray();
        if (isEmpty(query)) return Response.json(list);
        String q = query.trim().toLowerCase();
        for (Place p : places) {
            City c = city(p.cityId);
            if (!isEmpty(region) && (c == null || !sameName(region, c.name))) continue;
            if (!p.name.toLowerCase().contains(q) && (p.district == null || !p.district.contains(query.trim()))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", p.name);
            o.addProperty("city", c != null ? c.name : null);
            o.addProperty("district", p.district);
            o.addProperty("lat", p.lat);
            o.addProperty("lng", p.lng);
            list.add(o);
            if (list.size() >= 10) break;
        }
        return Response.json(list);
    }

    /**
     * Neither appid nor secret is read, so any values pass, unlike WeChat's
     * sns/oauth2/access_token, which rejects a request whose appid and secret don't match. WeChat
     * also accepts each code only once, but here the openid is derived from the code alone, so the
     * same code can be exchanged again and gives the same openid.
     */
    private Response wxAccessToken(Request r) {
        String openid;
        if ("refresh_token".equals(r.param("grant_type"))) {
            openid = wxRefreshTokens.get(r.param("refresh_token"));
            if (openid == null) return wxError(40030, "invalid refresh_token");
        } else {
            String code = r.param("code");
            if (isEmpty(code)) return wxError(40029, "invalid code");
            openid = "wx" + md5("openid:" + code).substring(0, 26);
        }
        String accessToken = randomHex(32);
        String refreshToken = randomHex(32);
        // The tokens never expire in this stub: both maps only grow and nothing checks time,
        // although expires_in says 7200 seconds. WeChat access tokens stop working after that
        // time, and its refresh tokens expire too.
        wxTokens.put(accessToken, openid);
        wxRefreshTokens.put(refreshToken, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", refreshToken);
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "u" + openid);
        return Response.json(o);
    }

    private Response wxUserInfo(Request r) {
        String openid = wxTokens.get(r.param("access_token"));
        if (openid == null || !openid.equals(r.param("openid"))) return wxError(40001, "invalid credential, access_token is invalid or not latest");
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        // Apart from the openid, this stub gives every account the same profile: sex 1 and the
        // same province, city, country and avatar, with a nickname built from the openid. WeChat
        // instead returns the profile of the account that authorised the app.
        o.addProperty("nickname", "微信用户" + openid.substring(2, 6));
        o.addProperty("sex", 1);
        o.addProperty("province", "四川");
        o.addProperty("city", "成都");
        o.addProperty("country", "中国");
        o.addProperty("headimgurl", abs("upload/seed-avatar-wx.png", r.host()));
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", "u" + openid);
        return Response.json(o);
    }

    private Response wxAuth(Request r) {
        String openid = wxTokens.get(r.param("access_token"));
        if (openid == null || !openid.equals(r.param("openid"))) return wxError(40003, "invalid openid");
        return wxError(0, "ok");
    }

    private static Response wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return Response.json(o);
    }

    private Response regeo(Request r) {
        Double lng = doubleOrNull(r.param("longitude"));
        Double lat = doubleOrNull(r.param("latitude"));
        JsonObject o = new JsonObject();
        if (lng == null || lat == null) {
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_PARAMS");
            return Response.json(o);
        }
        City nearest = null;
        double best = Double.MAX_VALUE;
        for (City c : CITIES) {
            double d = meters(lat, lng, c.lat, c.lng);
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("cityadcode", String.valueOf(nearest.code));
        data.addProperty("cityname", nearest.name);
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.add("data", data);
        return Response.json(o);
    }

    /**
     * The tag file with Last-Modified; an If-Modified-Since that is an HTTP date no older than the
     * file answers 304, any other value of it is ignored (as HTTP servers do).
     */
    private Response tagConfig(Request r) {
        if (tagJson == null || !tagJson.isFile()) throw new ApiError(404, 404, "文件不存在");
        long modified = tagJson.lastModified() / 1000 * 1000;
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        String since = r.header("If-Modified-Since");
        if (since != null) {
            try {
                Date d = http.parse(since);
                if (d != null && modified <= d.getTime()) {
                    return new Response(304, null, null).header("Last-Modified", http.format(new Date(modified)));
                }
            } catch (java.text.ParseException ignored) {
                // not an HTTP date: ignored
            }
        }
        try {
            return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(tagJson.toPath()))
                    .header("Last-Modified", http.format(new Date(modified)));
        } catch (IOException e) {
            throw new ApiError(500, 500, "文件读取失败");
        }
    }

    private Response shareRoom(Request r) {
        Room room = room(longOrNull(r.param("id")));
        return html(room.title, room.price + "元/月 · " + nullToEmpty(room.district) + " " + nullToEmpty(room.placename)
                + "<br>" + nullToEmpty(room.description), abs(room.coverImage, r.host()));
    }

    private Response shareWanted(Request r) {
        Wanted w = wanted(longOrNull(r.param("id")));
        return html(w.title, "预算 " + w.budget + "元/月 · " + nullToEmpty(w.placename) + "<br>" + nullToEmpty(w.introduction),
                w.photos.isEmpty() ? null : abs(w.photos.get(0), r.host()));
    }

    private static Response html(String title, String text, String image) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + (image != null ? "<img src=\"" + escape(image) + "\" width=\"320\">" : "")
                + "<p>" + escape(text).replace("&lt;br&gt;", "<br>") + "</p></body></html>";
        return new Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------
    // JSON shapes

    /** LoginUserModel */
    private JsonObject login(User u, Token t, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("token", t != null ? t.value : null);
        o.addProperty("rcToken", u.rcToken);
        o.addProperty("phone", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", abs(u.avatar, host));
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("job", u.job);
        o.addProperty("navtoFillProfile", !u.profileFilled);
        return o;
    }

    /** UserSummaryModel (nickname, avatar and gender always present, as RongIMHelper reads them) */
    private JsonObject userSummary(User u, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("avatar", u.avatar != null ? abs(u.avatar, host) : "");
        o.addProperty("nickname", u.nickname != null ? u.nickname : "");
        o.addProperty("gender", u.gender != null ? u.gender : 0);
        o.addProperty("job", u.job);
        o.addProperty("hometown", u.hometown);
        o.addProperty("birthday", u.birthday);
        o.add("personalityTags", strings(u.personalityTags));
        o.add("habbitTags", strings(u.habitTags));
        o.add("hobbyTags", strings(u.hobbyTags));
        return o;
    }

    /** AddressModel */
    private static JsonObject address(Integer cityId, String district, String placename, String community,
                                      String bizDistrict, Double lng, Double lat) {
        JsonObject o = new JsonObject();
        o.addProperty("cityId", cityId);
        o.addProperty("district", district);
        o.addProperty("placename", placename);
        o.addProperty("community", community);
        o.addProperty("businessDistrict", bizDistrict);
        o.addProperty("longitude", lng);
        o.addProperty("latitude", lat);
        return o;
    }

    /** RoomSummaryModel */
    private JsonObject roomSummary(Room room, Long viewer, Double lat, Double lng, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", room.id);
        o.addProperty("title", room.title);
        o.addProperty("price", room.price);
        o.addProperty("payment", room.paymentType);
        o.addProperty("coverPictureUrl", abs(room.coverImage, host));
        o.add("address", address(room.cityId, room.district, room.placename, room.community, room.bizDistrict,
                room.longitude, room.latitude));
        o.addProperty("houseType", houseType(room));
        o.addProperty("direction", room.direction);
        o.addProperty("roomType", room.roomType);
        o.add("roommateTags", strings(room.roommateTags));
        o.add("facilities", strings(room.facilities));
        User owner = users.get(room.ownerId);
        if (owner != null) o.add("publisher", userSummary(owner, host));
        o.addProperty("url", abs("share/room?id=" + room.id, host));
        o.addProperty("collected", viewer != null && favourites.containsKey(viewer) && favourites.get(viewer).contains(room.id));
        int collectedNumber = 0;
        for (Set<Long> ids : favourites.values()) if (ids.contains(room.id)) collectedNumber++;
        o.addProperty("collectedNumber", collectedNumber);
        o.addProperty("commentsNumber", commentCount(room.id, TARGET_ROOM));
        o.addProperty("clickCount", room.clickCount);
        Integer distance = located(lat, lng) ? distance(lat, lng, room.latitude, room.longitude) : null;
        o.addProperty("distance", distance);
        o.addProperty("distanceDescription", distance != null ? "距你" : null);
        return o;
    }

    /** RoomDetailModel, with the RoomSummaryModel fields the detail page also reads */
    private JsonObject roomDetailJson(Room room, Long viewer, String host) {
        JsonObject o = users.containsKey(room.ownerId) ? roomSummary(room, viewer, null, null, host) : new JsonObject();
        o.addProperty("roomId", room.id);
        o.addProperty("title", room.title);
        o.add("address", address(room.cityId, room.district, room.placename, room.community, room.bizDistrict,
                room.longitude, room.latitude));
        o.addProperty("houseType", houseType(room));
        o.addProperty("roomType", room.roomType);
        o.addProperty("area", room.size);
        o.addProperty("floor", room.floor);
        o.addProperty("totalFloor", room.totalFloor);
        o.addProperty("price", room.price);
        o.addProperty("paymentType", room.paymentType);
        o.add("facilities", strings(room.facilities));
        o.add("roommateTags", strings(room.roommateTags));
        JsonArray photos = new JsonArray();
        for (String p : room.photos) photos.add(abs(p, host));
        o.add("roomPhotos", photos);
        o.addProperty("direction", room.direction);
        o.addProperty("roomDescription", room.description);
        o.addProperty("applyDate", room.applyDate);
        o.addProperty("roommateGender", room.roommateGender);
        o.addProperty("publishTime", room.publishTime);
        return o;
    }

    /** RoomWantedModel (plus cityId, district and roomType for the detail page) */
    private JsonObject wantedJson(Wanted w, Long viewer, Double lat, Double lng, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("title", w.title);
        o.addProperty("introduction", w.introduction);
        o.addProperty("placename", w.placename);
        o.addProperty("budget", w.budget);
        o.addProperty("applyDate", w.applyDate);
        JsonArray photos = new JsonArray();
        for (String p : w.photos) photos.add(abs(p, host));
        o.add("photos", photos);
        User owner = users.get(w.ownerId);
        if (owner != null) o.add("publisher", userSummary(owner, host));
        o.addProperty("publishTime", w.publishTime);
        o.addProperty("clickCount", w.clickCount);
        o.addProperty("commentsNumber", commentCount(w.id, TARGET_WANTED));
        int votes = 0;
        for (String op : ops) if (op.endsWith(":" + OP_VOTE_WANTED + ":" + w.id)) votes++;
        o.addProperty("voteCount", votes);
        if (viewer != null && viewer > 0) o.addProperty("voted", ops.contains(viewer + ":" + OP_VOTE_WANTED + ":" + w.id));
        Integer distance = located(lat, lng) ? distance(lat, lng, w.latitude, w.longitude) : null;
        o.addProperty("distance", distance);
        o.addProperty("distanceDescription", distance != null ? "距你" : null);
        o.addProperty("sharingUrl", abs("share/roomwanted?id=" + w.id, host));
        o.addProperty("cityId", w.cityId);
        o.addProperty("district", w.district);
        o.add("roomType", strings(w.roomType));
        return o;
    }

    /** CommentsModel */
    private JsonObject commentJson(Comment c, String host) {
        User author = users.get(c.authorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("content", c.content);
        o.addProperty("publishTime", c.time);
        o.addProperty("publisherId", c.authorId);
        o.addProperty("publisherNickname", author != null ? author.nickname : null);
        o.addProperty("publisherAvatar", author != null ? abs(author.avatar, host) : null);
        o.addProperty("targetId", c.targetId);
        o.addProperty("targetType", c.targetType);
        return o;
    }

    /** {totalRow, totalPage, list} of the *ListResponseModel classes */
    private static JsonObject page(int total, int pageSize, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("totalRow", total);
        o.addProperty("totalPage", (total + pageSize - 1) / pageSize);
        o.add("list", list);
        return o;
    }

    /** ResultModel with code 200 */
    private static Response ok(String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        o.addProperty("data", data);
        return Response.json(o);
    }

    private static String houseType(Room room) {
        if (room.roomNumber == null) return null;
        return room.roomNumber + "室" + (room.hallNumber != null ? room.hallNumber : 0) + "厅"
                + (room.toiletNumber != null ? room.toiletNumber : 0) + "卫";
    }

    // ---------------------------------------------------------------------------------------
    // Helpers of state

    private String token(Request r) {
        String token = r.header("token");
        return !isEmpty(token) ? token : r.param("token");
    }

    /**
     * The user of the request's token. No token: 403 code 600; an unknown or expired one: 403 code
     * 601 (the app then calls user/token/refresh). With checkUserId, a "userId" header of another
     * user is refused.
     */
    private User auth(Request r, boolean checkUserId) {
        String token = token(r);
        if (isEmpty(token)) throw new ApiError(403, 600, "请先登录");
        Token t = tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis() || !users.containsKey(t.userId)) {
            throw new ApiError(403, 601, "登录已过期");
        }
        if (checkUserId) {
            Long userId = longOrNull(r.header("userId"));
            if (userId != null && userId != t.userId) throw new ApiError(403, 600, "用户信息不匹配，请重新登录");
        }
        return users.get(t.userId);
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.rcToken = "rc-" + u.id + "-" + randomHex(16);
        users.put(u.id, u);
        return u;
    }

    private Token newToken(User u) {
        Token t = new Token();
        t.value = randomHex(32);
        t.userId = u.id;
        t.expiresAt = System.currentTimeMillis() + TOKEN_TTL;
        tokens.put(t.value, t);
        return t;
    }

    private void dropTokens(long userId) {
        for (Token t : new ArrayList<>(tokens.values())) if (t.userId == userId) tokens.remove(t.value);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private Room room(Long id) {
        Room room = id != null ? rooms.get(id) : null;
        if (room == null) throw bad("房源不存在");
        return room;
    }

    private Wanted wanted(Long id) {
        Wanted w = id != null ? wanteds.get(id) : null;
        if (w == null) throw bad("求租信息不存在");
        return w;
    }

    private long targetOwner(long targetId, int targetType) {
        if (targetType == TARGET_ROOM) return room(targetId).ownerId;
        if (targetType == TARGET_WANTED) return wanted(targetId).ownerId;
        throw bad("留言对象不存在");
    }

    private void checkOpTarget(long targetId, int type) {
        if (type == OP_VOTE_WANTED) wanted(targetId);
        else room(targetId);
    }

    private int commentCount(long targetId, int targetType) {
        int n = 0;
        for (Comment c : comments.values()) if (c.targetId == targetId && c.targetType == targetType) n++;
        return n;
    }

    private static List<String> allTags(User u) {
        List<String> all = new ArrayList<>(u.personalityTags);
        all.addAll(u.hobbyTags);
        all.addAll(u.habitTags);
        return all;
    }

    private void addPlace(String name, Integer cityId, String district, String business, Double lat, Double lng) {
        if (isEmpty(name) || cityId == null || lat == null || lng == null) return;
        for (Place p : places) if (p.cityId == cityId && p.name.equals(name)) return;
        places.add(new Place(name, cityId, district, business, lat, lng));
    }

    private void sortRooms(List<Room> found, final boolean byDistance, final Double lat, final Double lng) {
        Collections.sort(found, new Comparator<Room>() {
            @Override
            public int compare(Room a, Room b) {
                if (byDistance) {
                    int c = compareDistance(distance(lat, lng, a.latitude, a.longitude), distance(lat, lng, b.latitude, b.longitude));
                    if (c != 0) return c;
                }
                return Long.compare(b.publishTime, a.publishTime);
            }
        });
    }

    /** Known distances first, nearest first. */
    private static int compareDistance(Integer a, Integer b) {
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return Integer.compare(a, b);
    }

    /** A position the app sends when it has none is null or 0,0. */
    private static boolean located(Double lat, Double lng) {
        return lat != null && lng != null && (lat != 0 || lng != 0);
    }

    private static Integer distance(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (!located(lat1, lng1) || !located(lat2, lng2)) return null;
        return (int) Math.round(meters(lat1, lng1, lat2, lng2));
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "武侯" matches "武侯区", "成都" matches "成都市". */
    private static boolean sameName(String a, String b) {
        if (a == null || b == null) return false;
        a = a.trim();
        b = b.trim();
        return a.equals(b) || (a.length() >= 2 && b.startsWith(a)) || (b.length() >= 2 && a.startsWith(b));
    }

    /**
     * The metro line or station names of the app's Metro / MetroStation tables. "不限" (the
     * selector's metro choice with no line) is any.
     */
    private static boolean onMetro(String line, List<String> metro) {
        if ("不限".equals(line.trim())) return true;
        for (String m : metro) if (m.equals(line.trim())) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers of values

    private static ApiError bad(String msg) {
        return new ApiError(400, 400, msg);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** "null" (what String.valueOf(null) sends) and "" are no value. */
    private static String nullText(String s) {
        return s == null || s.isEmpty() || "null".equals(s) ? null : s;
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null || s.isEmpty() ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw bad("参数格式错误: " + s);
        }
    }

    private static int intOr(String s, int fallback) {
        Integer i = intOrNull(s);
        return i != null ? i : fallback;
    }

    private static int intOr(Integer i, int fallback) {
        return i != null ? i : fallback;
    }

    private static int positive(Integer i, int fallback) {
        return i != null && i > 0 ? i : fallback;
    }

    private static Long longOrNull(String s) {
        try {
            return s == null || s.isEmpty() ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw bad("参数格式错误: " + s);
        }
    }

    private static Double doubleOrNull(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw bad("参数格式错误: " + s);
        }
    }

    private static List<String> csv(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) return list;
        for (String part : s.split(",")) if (!part.trim().isEmpty()) list.add(part.trim());
        return list;
    }

    private static JsonElement member(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String jStr(JsonObject o, String name) {
        JsonElement e = member(o, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static Integer jInt(JsonObject o, String name) {
        JsonElement e = member(o, name);
        try {
            return e != null ? e.getAsInt() : null;
        } catch (RuntimeException ex) {
            throw bad("参数格式错误: " + name);
        }
    }

    private static Long jLong(JsonObject o, String name) {
        JsonElement e = member(o, name);
        try {
            return e != null ? e.getAsLong() : null;
        } catch (RuntimeException ex) {
            throw bad("参数格式错误: " + name);
        }
    }

    private static Double jDouble(JsonObject o, String name) {
        JsonElement e = member(o, name);
        try {
            return e != null ? e.getAsDouble() : null;
        } catch (RuntimeException ex) {
            throw bad("参数格式错误: " + name);
        }
    }

    private static List<String> jList(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = member(o, name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x != null && !x.isJsonNull()) list.add(x.getAsString());
        } else if (e != null && e.isJsonPrimitive()) {
            list.addAll(csv(e.getAsString()));
        }
        return list;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    /** A path of this server ("upload/x.png") as a URL on the host the client used. */
    private static String abs(String path, String host) {
        if (path == null || path.isEmpty() || path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) return path;
        return "http://" + host + "/" + path.replaceAll("^/+", "");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String extension(String fileName, String contentType) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            String ext = dot >= 0 ? fileName.substring(dot).toLowerCase() : "";
            if (ext.matches("\\.[a-z0-9]{1,5}")) return ext;
        }
        if (contentType != null) {
            if (contentType.contains("png")) return ".png";
            if (contentType.contains("gif")) return ".gif";
            if (contentType.contains("webp")) return ".webp";
            if (contentType.contains("jpeg") || contentType.contains("jpg")) return ".jpg";
        }
        return ".jpg";
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------------------------------
    // Seed data

    private void seed() throws IOException {
        // the names of the app's own tag table (UserTag)
        tags.put(0, Arrays.asList("安静", "开朗", "随和", "幽默", "文艺", "宅", "独立", "热心", "靠谱", "爱聊天"));
        tags.put(1, Arrays.asList("运动", "健身", "跑步", "篮球", "旅行", "摄影", "音乐", "电影", "游戏", "读书", "美食", "动漫"));
        tags.put(2, Arrays.asList("早睡早起", "夜猫子", "爱干净", "不吸烟", "不喝酒", "不带朋友回家", "养宠物", "会做饭"));

        // places of location/suggestion: {name, district, business, lat, lng}
        Object[][] chengdu = {
                {"天府广场", "青羊区", "天府广场", 30.657420, 104.065840},
                {"宽窄巷子", "青羊区", "宽窄巷子", 30.663600, 104.055600},
                {"金沙遗址", "青羊区", "金沙", 30.681000, 104.013000},
                {"春熙路", "锦江区", "春熙路", 30.657300, 104.081000},
                {"太古里", "锦江区", "春熙路", 30.654500, 104.083300},
                {"九眼桥", "锦江区", "合江亭", 30.641600, 104.087000},
                {"玉林小区", "武侯区", "玉林", 30.633000, 104.056000},
                {"桐梓林", "武侯区", "桐梓林", 30.625500, 104.070000},
                {"高升桥", "武侯区", "高升桥", 30.638000, 104.041000},
                {"建设路", "成华区", "建设路", 30.672000, 104.102000},
                {"猛追湾", "成华区", "猛追湾", 30.664000, 104.092000},
                {"茶店子", "金牛区", "茶店子", 30.699000, 104.023000},
                {"营门口", "金牛区", "营门口", 30.690000, 104.040000}};
        Object[][] beijing = {
                {"国贸", "朝阳区", "国贸", 39.908700, 116.460000},
                {"三里屯", "朝阳区", "三里屯", 39.933400, 116.454600},
                {"望京", "朝阳区", "望京", 39.996500, 116.470000},
                {"中关村", "海淀区", "中关村", 39.984100, 116.307600},
                {"五道口", "海淀区", "五道口", 39.992500, 116.338000},
                {"西单", "西城区", "西单", 39.913000, 116.374000},
                {"金融街", "西城区", "金融街", 39.915800, 116.359000},
                {"东直门", "东城区", "东直门", 39.941000, 116.434000},
                {"王府井", "东城区", "王府井", 39.915000, 116.411000}};
        for (Object[] p : chengdu) places.add(new Place((String) p[0], 510100, (String) p[1], (String) p[2], (Double) p[3], (Double) p[4]));
        for (Object[] p : beijing) places.add(new Place((String) p[0], 110100, (String) p[1], (String) p[2], (Double) p[3], (Double) p[4]));

        long now = System.currentTimeMillis();
        writeSeedImage("seed-avatar-wx.png", 96, 96, 0x1aad19, 0x0e6b0f);

        // job: an industry code of the app's Industries table; city: a region code
        User xiaomiao = seedUser("13800000001", "小喵", 2, now - 24L * 365 * DAY, "6", "510100",
                "爱猫也爱干净的上班族", Arrays.asList("安静", "文艺"), Arrays.asList("读书", "摄影"), Arrays.asList("爱干净", "养宠物"), 0xf5a0b5);
        User azhe = seedUser("13800000002", "阿哲", 1, now - 27L * 365 * DAY, "1", "510100",
                "程序员，周末打球", Arrays.asList("靠谱", "随和"), Arrays.asList("篮球", "游戏"), Arrays.asList("不吸烟", "夜猫子"), 0x7fb3e8);
        User lily = seedUser("13900000003", "Lily", 2, now - 25L * 365 * DAY, "4", "110100",
                "刚来北京工作", Arrays.asList("开朗", "爱聊天"), Arrays.asList("旅行", "摄影"), Arrays.asList("会做饭"), 0xf2c14e);
        User laowang = seedUser("13900000004", "老王", 1, now - 31L * 365 * DAY, "2", "110100",
                "在国贸上班，常出差", Arrays.asList("独立", "靠谱"), Arrays.asList("跑步", "电影"), Arrays.asList("早睡早起", "不喝酒"), 0x8cc084);

        Room r1 = seedRoom(xiaomiao, 510100, "武侯区", "玉林小区", "玉林", 30.633000, 104.056000, Arrays.asList("3号线", "高升桥"),
                "玉林小区主卧，带阳台，近地铁", 3, 1, 1, "主卧", "朝南", 20, 4, 7, 1800, "押一付三", now + 3 * DAY,
                Arrays.asList("床", "衣柜", "空调", "阳台", "宽带"), 2, Arrays.asList("爱干净", "安静"),
                "和一只猫合租，希望你也喜欢猫。小区安静，楼下就是菜市场。", 2, 0xe9b872, now - 2 * DAY);
        Room r2 = seedRoom(azhe, 510100, "锦江区", "九眼桥", "合江亭", 30.641600, 104.087000, Arrays.asList("2号线", "东门大桥"),
                "九眼桥次卧转租，拎包入住", 2, 1, 1, "次卧", "朝东", 12, 10, 18, 1300, "押一付一", now,
                Arrays.asList("床", "书桌", "洗衣机", "热水器"), 0, Arrays.asList("随和"),
                "房东直租，室友是程序员，作息规律。", 2, 0x9bc1bc, now - 5 * DAY);
        seedRoom(xiaomiao, 510100, "青羊区", "宽窄巷子", "宽窄巷子", 30.663600, 104.055600, Arrays.asList("4号线", "宽窄巷子"),
                "宽窄巷子旁整套一居室", 1, 1, 1, "整套", "南北通透", 45, 3, 6, 2600, "半年付", now + 10 * DAY,
                Arrays.asList("床", "衣柜", "空调", "冰箱", "洗衣机", "独立卫生间"), 0, new ArrayList<String>(),
                "老小区一楼带小院，适合情侣。", 3, 0xc9a227, now - 1 * DAY);
        seedRoom(azhe, 510100, "成华区", "建设路", "建设路", 30.672000, 104.102000, Arrays.asList("4号线", "万年场"),
                "建设路单间，价格实惠", 4, 1, 2, "单间", "朝北", 10, 6, 6, 900, "押一付一", now,
                Arrays.asList("床", "宽带"), 1, Arrays.asList("随和"),
                "适合刚毕业的同学，近电子科大。", 1, 0x6a8d92, now - 8 * DAY);
        Room r5 = seedRoom(laowang, 110100, "朝阳区", "国贸", "国贸", 39.908700, 116.460000, Arrays.asList("1号线", "10号线", "国贸"),
                "国贸CBD次卧，通勤十分钟", 3, 1, 2, "次卧", "朝南", 15, 12, 24, 4200, "押一付三", now + 7 * DAY,
                Arrays.asList("床", "衣柜", "书桌", "空调", "宽带"), 0, Arrays.asList("早睡早起", "不吸烟"),
                "我经常出差，家里很安静。", 2, 0x5b8e7d, now - 3 * DAY);
        seedRoom(lily, 110100, "海淀区", "五道口", "五道口", 39.992500, 116.338000, Arrays.asList("13号线", "五道口"),
                "五道口主卧，找女生室友", 2, 1, 1, "主卧", "朝南", 18, 5, 6, 3800, "押一付三", now,
                Arrays.asList("床", "衣柜", "空调", "冰箱", "洗衣机"), 2, Arrays.asList("开朗", "会做饭"),
                "周末一起做饭吧！", 2, 0xbc4b51, now - 1 * DAY);
        seedRoom(lily, 110100, "东城区", "东直门", "东直门", 39.941000, 116.434000, Arrays.asList("2号线", "13号线", "东直门"),
                "东直门整租一居", 1, 1, 1, "整套", "朝西", 38, 8, 16, 6500, "年付", now + 14 * DAY,
                Arrays.asList("床", "空调", "冰箱", "独立卫生间"), 0, new ArrayList<String>(),
                "交通便利，机场快线直达。", 2, 0x8c5e58, now - 6 * DAY);

        Wanted w1 = seedWanted(azhe, 510100, "武侯区", "高升桥", 30.638000, 104.041000, Arrays.asList("3号线", "高升桥"),
                Arrays.asList("主卧", "次卧"), 1500, now + 7 * DAY, "求高升桥附近次卧", "程序员一枚，作息规律，不吸烟。", 1, 0x7fb3e8, now - 1 * DAY);
        seedWanted(xiaomiao, 510100, "锦江区", "春熙路", 30.657300, 104.081000, Arrays.asList("2号线", "3号线", "春熙路"),
                Arrays.asList("整套"), 2500, now + 14 * DAY, "想在春熙路附近整租", "带一只猫，求能养宠物的房子。", 1, 0xf5a0b5, now - 4 * DAY);
        seedWanted(xiaomiao, 510100, "成华区", "猛追湾", 30.664000, 104.092000, Arrays.asList("3号线", "市二医院"),
                Arrays.asList("单间", "次卧"), 1000, now, "猛追湾求单间", "预算有限，干净就好。", 0, 0xf5a0b5, now - 9 * DAY);
        seedWanted(lily, 110100, "海淀区", "中关村", 39.984100, 116.307600, Arrays.asList("4号线", "中关村"),
                Arrays.asList("主卧"), 4000, now + 7 * DAY, "中关村求主卧，女生", "在中关村上班，希望步行通勤。", 1, 0xf2c14e, now - 2 * DAY);
        seedWanted(laowang, 110100, "朝阳区", "望京", 39.996500, 116.470000, Arrays.asList("13号线", "望京西"),
                Arrays.asList("次卧", "单间"), 3000, now + 14 * DAY, "望京求次卧", "经常出差，在家时间少。", 0, 0x8cc084, now - 7 * DAY);

        seedComment(azhe, r1, TARGET_ROOM, "请问可以养猫吗？我也有一只。", now - DAY);
        seedComment(lily, r5, TARGET_ROOM, "周末方便看房吗？", now - 2 * DAY);
        seedComment(xiaomiao, r2, TARGET_ROOM, "离地铁站有多远？", now - 3 * DAY);
        seedComment(xiaomiao, w1, TARGET_WANTED, "我在玉林有一间主卧，要不要来看看？", now - 12 * 3600 * 1000L);
        ops.add(xiaomiao.id + ":" + OP_VOTE_WANTED + ":" + w1.id);
        favourites.put(azhe.id, new LinkedHashSet<>(Arrays.asList(r1.id)));

        seedBanner(510100, 1, "成都 · 好室友等你来", "share/room?id=" + r1.id, 0xe76f51, 0xf4a261);
        seedBanner(510100, 2, "发布房源，免费推广", null, 0x2a9d8f, 0x264653);
        seedBanner(510100, 2, "合租找室友", null, 0xe9c46a, 0xf4a261);
        seedBanner(110100, 1, "北京 · 通勤十分钟的房子", "share/room?id=" + r5.id, 0x457b9d, 0x1d3557);
        seedBanner(110100, 2, "发布求租，房东找你", null, 0xa8dadc, 0x457b9d);
        seedBanner(110100, 2, "合租找室友", null, 0xe63946, 0xf1faee);

        // a room the partner's system offers for import to the owner of this phone (room/available)
        Room offer = new Room();
        offer.id = nextRoomId++;
        offer.cityId = 510100;
        offer.district = "锦江区";
        offer.community = "太古里";
        offer.placename = "太古里";
        offer.bizDistrict = "春熙路";
        offer.latitude = 30.654500;
        offer.longitude = 104.083300;
        offer.metro.add("2号线");
        offer.metro.add("春熙路");
        offer.title = "太古里精装次卧";
        offer.roomNumber = 3;
        offer.hallNumber = 1;
        offer.toiletNumber = 2;
        offer.roomType = "次卧";
        offer.direction = "朝南";
        offer.size = 16;
        offer.floor = 9;
        offer.totalFloor = 30;
        offer.price = 2200;
        offer.paymentType = "押一付三";
        offer.facilities.addAll(Arrays.asList("床", "衣柜", "空调", "宽带"));
        offer.photos.add(writeSeedImage("seed-offer-1.png", 480, 320, 0xd4a373, 0x6f4518));
        offer.coverImage = offer.photos.get(0);
        List<Room> offered = new ArrayList<>();
        offered.add(offer);
        offers.put("13800138000", offered);
    }

    private User seedUser(String phone, String nickname, int gender, long birthday, String job, String city, String signature,
                          List<String> personality, List<String> hobby, List<String> habit, int color) throws IOException {
        User u = newUser();
        u.phone = phone;
        u.nickname = nickname;
        u.gender = gender;
        u.birthday = birthday;
        u.job = job;
        u.city = city;
        u.hometown = city;
        u.signature = signature;
        u.personalityTags = new ArrayList<>(personality);
        u.hobbyTags = new ArrayList<>(hobby);
        u.habitTags = new ArrayList<>(habit);
        u.avatar = writeSeedImage("seed-avatar-" + u.id + ".png", 96, 96, color, darker(color));
        u.profileFilled = true;
        return u;
    }

    private Room seedRoom(User owner, int cityId, String district, String placename, String biz, double lat, double lng,
                          List<String> metro, String title, int rooms, int halls, int toilets, String roomType,
                          String direction, int size, int floor, int totalFloor, int price, String payment, long applyDate,
                          List<String> facilities, int roommateGender, List<String> roommateTags, String description,
                          int photoCount, int color, long publishTime) throws IOException {
        Room room = new Room();
        room.id = nextRoomId++;
        room.ownerId = owner.id;
        room.cityId = cityId;
        room.district = district;
        room.community = placename;
        room.placename = placename;
        room.bizDistrict = biz;
        room.latitude = lat;
        room.longitude = lng;
        room.metro = new ArrayList<>(metro);
        room.title = title;
        room.roomNumber = rooms;
        room.hallNumber = halls;
        room.toiletNumber = toilets;
        room.roomType = roomType;
        room.direction = direction;
        room.size = size;
        room.floor = floor;
        room.totalFloor = totalFloor;
        room.price = price;
        room.paymentType = payment;
        room.applyDate = applyDate;
        room.facilities = new ArrayList<>(facilities);
        room.roommateGender = roommateGender;
        room.roommateTags = new ArrayList<>(roommateTags);
        room.description = description;
        for (int i = 1; i <= photoCount; i++) {
            room.photos.add(writeSeedImage("seed-room-" + room.id + "-" + i + ".png", 480, 320, color, darker(i % 2 == 0 ? darker(color) : color)));
        }
        room.coverImage = room.photos.get(0);
        room.publishTime = publishTime;
        room.clickCount = (int) (room.id % 37) + 3;
        this.rooms.put(room.id, room);
        return room;
    }

    private Wanted seedWanted(User owner, int cityId, String district, String placename, double lat, double lng,
                              List<String> metro, List<String> roomType, int budget, long applyDate, String title,
                              String introduction, int photoCount, int color, long publishTime) throws IOException {
        Wanted w = new Wanted();
        w.id = nextWantedId++;
        w.ownerId = owner.id;
        w.cityId = cityId;
        w.district = district;
        w.placename = placename;
        w.bizDistrict = placename;
        w.latitude = lat;
        w.longitude = lng;
        w.metro = new ArrayList<>(metro);
        w.roomType = new ArrayList<>(roomType);
        w.budget = budget;
        w.applyDate = applyDate;
        w.title = title;
        w.introduction = introduction;
        for (int i = 1; i <= photoCount; i++) {
            w.photos.add(writeSeedImage("seed-wanted-" + w.id + "-" + i + ".png", 480, 320, darker(color), color));
        }
        w.publishTime = publishTime;
        w.clickCount = (int) (w.id % 23) + 2;
        wanteds.put(w.id, w);
        return w;
    }

    private void seedComment(User author, Object target, int targetType, String content, long time) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.authorId = author.id;
        c.targetType = targetType;
        c.targetId = target instanceof Room ? ((Room) target).id : ((Wanted) target).id;
        c.targetUserId = target instanceof Room ? ((Room) target).ownerId : ((Wanted) target).ownerId;
        c.content = content;
        c.time = time;
        comments.put(c.id, c);
    }

    private void seedBanner(int cityId, int type, String title, String value, int color1, int color2) throws IOException {
        Banner b = new Banner();
        b.cityId = cityId;
        b.type = type;
        b.title = title;
        b.value = value;
        b.image = writeSeedImage("seed-banner-" + cityId + "-" + (banners.size() + 1) + ".png", 720, 300, color1, color2);
        banners.add(b);
    }

    private static int darker(int rgb) {
        return (((rgb >> 16) & 0xff) * 3 / 5) << 16 | (((rgb >> 8) & 0xff) * 3 / 5) << 8 | ((rgb & 0xff) * 3 / 5);
    }

    /** Writes a PNG (a vertical gradient) into the files folder and answers its path on this server. */
    private String writeSeedImage(String name, int width, int height, int top, int bottom) throws IOException {
        File f = new File(dir, name);
        if (!f.isFile()) Files.write(f.toPath(), png(width, height, top, bottom));
        return "upload/" + name;
    }

    static byte[] png(int width, int height, int top, int bottom) throws IOException {
        byte[] raw = new byte[(width * 3 + 1) * height];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            double t = height > 1 ? (double) y / (height - 1) : 0;
            int r = (int) (((top >> 16) & 0xff) * (1 - t) + ((bottom >> 16) & 0xff) * t);
            int g = (int) (((top >> 8) & 0xff) * (1 - t) + ((bottom >> 8) & 0xff) * t);
            int b = (int) ((top & 0xff) * (1 - t) + (bottom & 0xff) * t);
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
