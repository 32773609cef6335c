/*
 * Converts between the web API and SQLite entities and the domain and UI models, in both
 * directions. The transform overloads build domain objects such as users, places, rental details
 * and neighbouring-room items. The sTransform overloads build API beans such as images, rooms,
 * houses and demands from API detail or demand entities. The class keeps no state, so its methods
 * can be called in any order. The list and varargs overloads hand each element to the matching
 * single-item overload, and timeTransform supplies the relative publish time used by the
 * rental-detail conversion.
 */
package com.velnevia.miaolegebi.domain.data.mapper;

import android.text.TextUtils;

import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;
import com.velnevia.miaolegebi.data.webapi.entity.CommentBeanV;
import com.velnevia.miaolegebi.data.webapi.entity.CommentEntity;
import com.velnevia.miaolegebi.data.webapi.entity.DemandBean;
import com.velnevia.miaolegebi.data.webapi.entity.HouseBean;
import com.velnevia.miaolegebi.data.webapi.entity.HouseRoomBean;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.velnevia.miaolegebi.data.webapi.entity.Poi;
import com.velnevia.miaolegebi.data.webapi.entity.QiuzuEntity;
import com.velnevia.miaolegebi.data.webapi.entity.RentDetails;
import com.velnevia.miaolegebi.data.webapi.entity.RentSummary;
import com.velnevia.miaolegebi.data.webapi.entity.UserSummary;
import com.velnevia.miaolegebi.domain.data.NextdoorHouseItem;
import com.velnevia.miaolegebi.domain.data.PoiData;
import com.velnevia.miaolegebi.domain.data.RentDetailData;
import com.velnevia.miaolegebi.domain.data.RentSummaryData;
import com.velnevia.miaolegebi.domain.data.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DataMapper {

    /**
     * 转换为UI所需要的用户信息数据
     * @param userEntity
     * @return UserData
     */
    public UserData transform(UserEntity userEntity){
        // Copies only the token, id and nickname; phone, comment flag and first-login are not set
        // here, unlike the UserSummary overload.
        UserData userData=new UserData();
        userData.setToken(userEntity.getToken());
        userData.setUserId(userEntity.getId());
        userData.setNickName(userEntity.getUserName());
        return userData;
    }

    public UserData transform(UserSummary userSummary){
        UserData userData=new UserData();
        userData.setToken(userSummary.getToken());
        userData.setUserId(userSummary.getId());
        userData.setNickName(userSummary.getNickname());
        userData.setPhone(userSummary.getPhone());
        // The boolean new-comment flag becomes 1 or 0, so commentNum here marks whether there is a
        // new comment rather than counting comments.
        userData.setCommentNum(userSummary.isHasNewComment()?1:0);
        userData.setFirstLogin(userSummary.isFirstLogin());
        return userData;
    }

    /**
     * Subtracts calendar years only and ignores month and day, so a birthday later in the year
     * still counts the full year difference before it arrives.
     */
    public int calculateAge(Date birthday){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        int birthYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date());
        int nowYear = calendar.get(Calendar.YEAR);
        return nowYear - birthYear;
    }

    public RentSummaryData transform(RentSummary rentSummary){
        RentSummaryData data=new RentSummaryData();
        return data;
    }

    /**
     * Null or empty input gives an empty list rather than null, and each element goes through the
     * single-item overload. Passing one RentSummary picks the single-item overload, not this one.
     */
    public List<RentSummaryData> transform(RentSummary... rentSummarys){
        List<RentSummaryData> dataList=new ArrayList<>();
        if(rentSummarys!=null&&rentSummarys.length>0){
            for (int i=0;i<rentSummarys.length;i++){
                dataList.add(transform(rentSummarys[i]));
            }
        }
        return dataList;
    }

    /**
     * A null poi gives an empty PoiData rather than null.
     */
    public PoiData transform(Poi poi){
        PoiData data=new PoiData();
        if(poi!=null){
            String fullName=null;
            // Joins the non-empty parts among city, district and place name with "-". For example,
            // city "A", an empty district and place "B" give "A-B", and if only the district is
            // present it stands alone.
            if(poi.getCity()!=null && !poi.getCity().isEmpty()) {
                fullName = poi.getCity();
            }

            if(poi.getDistrict()!=null && !poi.getDistrict().isEmpty()) {
                if(fullName!=null)
                    fullName+="-"+poi.getDistrict();
                else
                    fullName=poi.getDistrict();
            }
            if(poi.getPlacename()!=null && !poi.getPlacename().isEmpty()) {
                if(fullName==null)
                    fullName=poi.getPlacename();
                else
                    fullName+="-"+poi.getPlacename();
            }

            // The name is the bare place name, while fullName carries the joined location path.
            data.setName(poi.getPlacename());
            data.setLat(poi.getLat());
            data.setLng(poi.getLng());
            data.setFullName(fullName);
        }

        return data;
    }

    /**
     * Null or empty input gives an empty list, and null elements become empty PoiData objects
     * through the single-item overload.
     */
    public List<PoiData> transform(Poi... poiArray){
        List<PoiData> list=new ArrayList<>();
        if(poiArray!=null&&poiArray.length>0){
            for (int i=0;i<poiArray.length;i++){
                list.add(transform(poiArray[i]));
            }
        }
        return list;
    }

    /**
     * Builds the neighbouring-room cards for a detail page, and transform(RentDetails) calls it
     * with that entity's rooms list. Null or empty input gives an empty list.
     */
    public List<NextdoorHouseItem> transform(List<RentDetails.NextRoomsEntity> sourceList){
        List<NextdoorHouseItem> list=new ArrayList<>();
        if(sourceList!=null&&sourceList.size()>0){
            for (int i=0;i<sourceList.size();i++){
                RentDetails.NextRoomsEntity item=sourceList.get(i);
                NextdoorHouseItem houseItem=new NextdoorHouseItem();
                houseItem.setHouseId(item.getId());
                // Appends "元" to the string form of the price, so the card shows ready-made price
                // text.
                houseItem.setHousePrice(item.getPrice()+"元");
                houseItem.setHouseName(item.getName());
                houseItem.setHouseImageUrl(item.getPhoto());
                houseItem.setHouseTitle(item.getDeclaration());
                list.add(houseItem);
            }
        }
        return list;
    }
    /**
     * 转换RentDetails为RentDetailData项目特定类
     * @param rentDetail
     * @return
     */
    public RentDetailData transform(RentDetails rentDetail){
        RentDetailData rentDetailData= new RentDetailData();
        rentDetailData.setHouseId(rentDetail.getHouseId());
        rentDetailData.setId(rentDetail.getId());
        rentDetailData.setPraised(rentDetail.isUserIsThumbsUp());
        rentDetailData.setFavorited(rentDetail.isUserIsStore());
        rentDetailData.setName(rentDetail.getName());
        rentDetailData.setUserId(rentDetail.getPubId());
        rentDetailData.setOtherRooms(transform(rentDetail.getRooms()));
        rentDetailData.setTitle(rentDetail.getDeclaration());
        rentDetailData.setPrice(rentDetail.getPrice());

        // The address is city, district and community name joined with no separator. It is reused
        // below as both the house title and the address.
        String address=rentDetail.getCity()+rentDetail.getDistrict()+rentDetail.getCommunityName();
        // Builds the share title as "拼租: community, room name, price/月" from the same fields shown
        // on the page.
        rentDetailData.setShareTile("拼租: "+rentDetail.getCommunityName()
                +", "+rentDetail.getName()+", "+rentDetail.getPrice()+"/月");
        rentDetailData.setShareDescr(rentDetail.getDeclaration());
        rentDetailData.setShareUrl(rentDetail.getShareUrl());

        rentDetailData.setCommunityName(rentDetail.getCommunityName());
        rentDetailData.setSoundLength(rentDetail.getSoundLength());
        rentDetailData.setSoundUrl(rentDetail.getSoundUrl());

        rentDetailData.setSpecialLabels(rentDetail.getTags());
        rentDetailData.setPhone(rentDetail.getPhone());
        rentDetailData.setContactName(rentDetail.getContacts());
        rentDetailData.setPaywary(rentDetail.getPaymentMethod());
        rentDetailData.setRoomieGender(rentDetail.getRoomieSex()==1?"男":rentDetail.getRoomieSex()==2?"女":"不限");  //roomieSex 0：unlimited 1：Man 2：Woman
        rentDetailData.setRoomieCount(rentDetail.getLiveNo()+"人");
        //附近商圈
        String nearBusiness="";
        if(rentDetail.getNearbyAreas()!=null&&rentDetail.getNearbyAreas().size()>0){
            for (int i=0;i<rentDetail.getNearbyAreas().size();i++){
                nearBusiness+=i==0?rentDetail.getNearbyAreas().get(i):"、"+rentDetail.getNearbyAreas().get(i);
            }
        }
        rentDetailData.setNearBusiness(nearBusiness);
        // Requires the photo list to be non-null and non-empty, because the cover image is its
        // first element.
        rentDetailData.setHouseCoverImage(rentDetail.getPhotos().get(0));

        rentDetailData.setHouseTitle(address);
        rentDetailData.setHouseDesc(rentDetail.getCommunityName());
        // The publish time is rendered relative to now by timeTransform and prefixed with "发布：".
        rentDetailData.setHouseTime("发布："+timeTransform(rentDetail.getPublishTime()));
        int roomNumber=(int)rentDetail.getSize();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // A non-positive arrival timestamp means move in any time; otherwise the millisecond
        // timestamp is formatted as year-month-day.
        String arTime="随时";
        if(rentDetail.getArrivalDate()>0){
            arTime=sdf.format(new Date(rentDetail.getArrivalDate()));
        }
        // The positional index puts the floor first. For example, floor "3", 2 rooms, 1 hall, 1
        // bathroom and no arrival date give "3楼  2房1厅1卫  入住时间：随时".
        String descStr=String.format("%5$s楼  %1$d房%2$d厅%3$d卫  入住时间：%4$s",rentDetail.getRoomNo(),rentDetail.getSaloonNo(),rentDetail.getToiletNo(),arTime,rentDetail.getFloor());
        rentDetailData.setHouseDesc(descStr);
        rentDetailData.setEntryTime(arTime);
        rentDetailData.setUserName(rentDetail.getPubNickname());
        rentDetailData.setUserHeadImage(rentDetail.getPubPhoto());
        rentDetailData.setSex(rentDetail.getPubSex());
        rentDetailData.setUserManifesto(rentDetail.getDeclaration());
        rentDetailData.setBirthday(rentDetail.getPubBirthday());
        Date birthDate=null;
        if(rentDetail.getPubBirthday()>0)
            birthDate=new Date(rentDetail.getPubBirthday());
        rentDetailData.setRommieLabels(rentDetail.getRentTags());
        // Stays null when the listing has neither bus nor metro lines, so the detail data then
        // holds no traffic text rather than an empty string.
        String trafficCondition=null;
        String finish=rentDetail.getDecorationLevel();
        String orientation="";
        String area=rentDetail.getSize()+"平米";
        // Uses the same layout as the description above but ends with the area text (size plus
        // "平米") instead of the move-in time.
        String houseDescArea=String.format("%5$s楼  %1$d房%2$d厅%3$d卫  %4$s",rentDetail.getRoomNo(), rentDetail.getSaloonNo(), rentDetail.getToiletNo(), area,rentDetail.getFloor());
        // Renders floor and total floor as "floor/total". For example, "3" and "18" give "3/18",
        // an empty total gives "3", and an empty floor with total "18" gives "/18".
        String floor= String.format("%1$s%2$s",TextUtils.isEmpty(rentDetail.getFloor())?"":rentDetail.getFloor(),TextUtils.isEmpty(rentDetail.getTotalFloor())?"":"/"+rentDetail.getTotalFloor());
        String palorRoom= String.format("%1$d房%2$d厅%3$d卫",rentDetail.getRoomNo(), rentDetail.getSaloonNo(), rentDetail.getToiletNo());

        //拼交通信息
        if(rentDetail.getNearbyBusLine()!=null&&rentDetail.getNearbyBusLine().size()>0){
            for (int i=0;i<rentDetail.getNearbyBusLine().size();i++){
                if(trafficCondition==null)
                    trafficCondition=rentDetail.getNearbyBusLine().get(i);
                else
                trafficCondition+="、"+rentDetail.getNearbyBusLine().get(i);
            }

        }
        if(rentDetail.getNearbyMetroLine()!=null&&rentDetail.getNearbyMetroLine().size()>0){
            for (int i=0;i<rentDetail.getNearbyMetroLine().size();i++){
                if(trafficCondition==null)
                    trafficCondition=rentDetail.getNearbyMetroLine().get(i);
                else
                trafficCondition+="、"+rentDetail.getNearbyMetroLine().get(i);
            }

        }

        rentDetailData.setHouseDesc_2(houseDescArea);
        rentDetailData.setLat(rentDetail.getLat());
        rentDetailData.setLng(rentDetail.getLng());
        rentDetailData.setTrafficCondition(trafficCondition);
        rentDetailData.setImages(rentDetail.getPhotos());
        rentDetailData.setAddress(address);
        rentDetailData.setPalorRoom(palorRoom);
        rentDetailData.setPublicFacilities(rentDetail.getPubFacility());
        rentDetailData.setPrivateFacilities(rentDetail.getFacility());
        rentDetailData.setFinish(finish);
        rentDetailData.setOrientation(orientation);
        rentDetailData.setArea(rentDetail.getSize());

        rentDetailData.setFloor(floor);
        return rentDetailData;
    }

    /**
     * Wraps one URL as an image bean with status 1.
     */
    public ImageBean sTransform(String sourceUrl){
        ImageBean bean=new ImageBean();
        bean.setUrl(sourceUrl);
        bean.setStatus(1);
        return bean;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, unlike the transform list
     * overloads. Callers such as the demand conversion may therefore receive null.
     */
    public List<ImageBean> sTransform(List<String> sourceUrls){
        List<ImageBean> imageBeans=null;
        if(sourceUrls!=null&&sourceUrls.size()>=1){
            imageBeans=new ArrayList<>();
            for (int i=0;i<sourceUrls.size();i++){
                imageBeans.add(sTransform(sourceUrls.get(i)));
            }
        }
        return imageBeans;
    }

    /**
     * Null in gives null out. Each long id is narrowed to int by a cast, so values outside the int
     * range wrap.
     */
    public CommentBeanV transform(CommentEntity commentEntity){
        CommentBeanV commentBeanV=null;
        if(commentEntity==null)
            return commentBeanV;
        commentBeanV=new CommentBeanV();
        commentBeanV.setContent(commentEntity.getContent());
        commentBeanV.setCreateTime(commentEntity.getCreateTime());
        commentBeanV.setId((int)commentEntity.getId());
        commentBeanV.setPhoto(commentEntity.getPhoto());
        commentBeanV.setRelationId((int)commentEntity.getRelationId());
        commentBeanV.setReplyContent(commentEntity.getReplyContent());
        commentBeanV.setReplyTo((int)commentEntity.getReplyTo());
        commentBeanV.setUserId((int)commentEntity.getUserId());
        commentBeanV.setUserNickname(commentEntity.getUserNickname());
        commentBeanV.setReplyUserNickname(commentEntity.getReplyUserNickname());
        return commentBeanV;
    }

    /**
     * Maps one room's details into the room bean used when editing or publishing. The price is
     * truncated to int, the limit is fixed at 1, and a fresh random UUID is assigned on every
     * call, so two conversions of the same details never share a uuid.
     */
    public HouseRoomBean sTransform(RentDetails rentDetails){
        HouseRoomBean houseRoomBean=null;
        if(rentDetails==null)
            return houseRoomBean;
        houseRoomBean=new HouseRoomBean();
        houseRoomBean.setId((int)rentDetails.getId());
        houseRoomBean.setRoomNo(rentDetails.getName());
        houseRoomBean.setArea(rentDetails.getSize());
        houseRoomBean.setRental((int)rentDetails.getPrice());
        houseRoomBean.setSex(rentDetails.getPubSex());
        houseRoomBean.setPayMethod(rentDetails.getPaymentMethod());
        houseRoomBean.setLimit(1);
        houseRoomBean.setFacility(rentDetails.getFacility());
        houseRoomBean.setRoomTags(rentDetails.getTags());
        houseRoomBean.setChumTags(rentDetails.getRentTags());
        houseRoomBean.setArrivalDate(rentDetails.getArrivalDate());
        houseRoomBean.setPhotos(rentDetails.getPhotos());
        houseRoomBean.setUuid(UUID.randomUUID().toString());
        return houseRoomBean;
    }
    /**
     * Returns null for null or empty input. Every element becomes a room, but the house-level
     * fields come from the first element only. A single RentDetails argument resolves to the room
     * overload above, so the caller must pass an array to get a HouseBean.
     */
    public HouseBean sTransform(RentDetails... rentDetailsArray){
        HouseBean houseBean=null;
        if(rentDetailsArray==null||rentDetailsArray.length<1)
            return houseBean;
        List<HouseRoomBean> romms=new ArrayList<>();

        for (int i=0;i<rentDetailsArray.length;i++) {
            romms.add(sTransform(rentDetailsArray[i]));
        }

        RentDetails firtItem=rentDetailsArray[0];

        houseBean=new HouseBean();
        // The house id is the first item's houseId, not its own room id.
        houseBean.setId((int)firtItem.getHouseId());
        houseBean.setCity(firtItem.getCity());
        houseBean.setDistrict(firtItem.getDistrict());
        houseBean.setCommunityName(firtItem.getCommunityName());
        houseBean.setCommunityAddress(firtItem.getCommunityName());
        houseBean.setLongitude(firtItem.getLng());
        houseBean.setLatitude(firtItem.getLat());
        // Both floor values are parsed with Integer.parseInt, so they must be plain integer text;
        // otherwise a NumberFormatException is thrown.
        houseBean.setTotalFloor(Integer.parseInt(firtItem.getTotalFloor()));
        houseBean.setFloorNumber(Integer.parseInt(firtItem.getFloor()));
        houseBean.setRoomNumbers(firtItem.getRoomNo());
        houseBean.setHallNumbers(firtItem.getSaloonNo());
        houseBean.setToiletNumbers(firtItem.getToiletNo());
        houseBean.setFitment(firtItem.getDecorationLevel());
        houseBean.setLinkman(firtItem.getContacts());
        houseBean.setPhone(firtItem.getPhone());
        houseBean.setCommonFacility(firtItem.getPubFacility());
        houseBean.setRooms(romms);
        houseBean.setDeclaration(firtItem.getDeclaration());
        houseBean.setSoundPath(firtItem.getSoundUrl());
        houseBean.setSoundDuration((int) firtItem.getSoundLength());
        // The local sound path is cleared because only the remote sound URL and duration come from
        // the details.
        houseBean.setSoundLocalPath(null);
        return houseBean;
    }

    /**
     * Null in gives null out. The rent bounds and sound length are truncated to int, and the
     * arrival date is stored as the raw number in string form.
     */
    public DemandBean sTransform(QiuzuEntity qiuzuEntity){
        DemandBean demandBean=null;
        if(qiuzuEntity!=null){
            demandBean=new DemandBean();
            demandBean.setDid((int)qiuzuEntity.getId());
            demandBean.setCity(qiuzuEntity.getCity());
            demandBean.setDistrict(qiuzuEntity.getDistrict());
            demandBean.setPlacename(qiuzuEntity.getPlacename());
            demandBean.setLongitude(qiuzuEntity.getLng());
            demandBean.setLatitude(qiuzuEntity.getLat());
            demandBean.setMaxRental((int) qiuzuEntity.getPriceMax());
            demandBean.setMinRental((int) qiuzuEntity.getPriceMin());
            demandBean.setArrivalDate(String.valueOf(qiuzuEntity.getArrivalDate()));
            demandBean.setIntroduction(qiuzuEntity.getIntroduction());
            demandBean.setSoundPath(qiuzuEntity.getSoundUrl());
            demandBean.setSoundDuration((int) qiuzuEntity.getSoundLength());
            // Passes null when the demand has no photos, because the list sTransform returns null
            // for empty input.
            demandBean.addImageBeans(sTransform(qiuzuEntity.getPhotos()));
            demandBean.setTitle(qiuzuEntity.getTitle());
        }
        return demandBean;
    }

    /**
     * Converts saved search keys into place items for the search list, and gives an empty list for
     * null or empty input.
     */
    public List<PoiData> transform(SearchKeyEntity... searchKeyEntities){
        List<PoiData> list=new ArrayList<>();
        if(searchKeyEntities!=null&&searchKeyEntities.length>0){
            for (int i=0;i<searchKeyEntities.length;i++){
                list.add(transform(searchKeyEntities[i]));
            }
        }
        return list;
    }

    /**
     * Only the name is filled, from the stored key; coordinates and full name stay unset, and null
     * input gives an empty PoiData.
     */
    public PoiData transform(SearchKeyEntity searchKeyEntity){
        PoiData data=new PoiData();
        if(searchKeyEntity!=null){
            data.setName(searchKeyEntity.getKey());
        }

        return data;
    }

    /**
     * Turns a publish timestamp in epoch milliseconds into text relative to now. Elapsed seconds
     * are split into whole minutes, hours and days, and the largest non-zero unit is used. For
     * example, 90 minutes ago gives 5400 seconds, so hours is 1 and the text is "1小时前". Under one
     * minute, or a future timestamp, which makes every unit zero or negative, gives "刚刚".
     */
    public String timeTransform(long pubTime){
        long nowTime=new Date().getTime();
        long opeartorTime=( nowTime-pubTime)/1000;
        String descTime = "";
        long minutes=opeartorTime/60;
        long hours=opeartorTime/3600;
        long days=opeartorTime/(60*60*24);
        // Beyond 31 whole days the absolute year-month-day is shown instead, so 31 days still
        // reads "31天前" but 32 days shows the date.
        if(days>31){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date curDate = new Date(pubTime);
            descTime= formatter.format(curDate);
        }else{
            if(days>0)
                descTime=String.format(Locale.CHINA,"%1$d天前", days);
            else if(hours>0)
                descTime=String.format(Locale.CHINA,"%1$d小时前", hours);
            else if(minutes>0)
                descTime=minutes+"分钟前";
            else
                descTime="刚刚";
        }
        return descTime;
    }
}
