/*
 * Converts tag-config, web-API and SQLite entities into the presentation models used by screens
 * through a single overloaded transform name. Array and list overloads loop over the single-item
 * overloads, so each element follows the same rules as a lone item. How empty or null input is
 * treated varies by overload: some return null, some return an empty list, and a few require
 * non-null input. The HouseItemEntity path also queries SQLite through a new SqliteOperator to
 * name the publisher's industry, so that lookup runs synchronously on the calling thread.
 */
package com.velnevia.miaolegebi.presentation.model.mapper;

import android.text.TextUtils;

import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.file.entity.Arguments;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.SqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.webapi.entity.HouseItemEntity;
import com.velnevia.miaolegebi.data.webapi.entity.MyHouseEntity;
import com.velnevia.miaolegebi.data.webapi.entity.MyOrderEntity;
import com.velnevia.miaolegebi.data.webapi.entity.MyWantedEntity;
import com.velnevia.miaolegebi.presentation.model.HouseListItem;
import com.velnevia.miaolegebi.presentation.model.MyHouseModel;
import com.velnevia.miaolegebi.presentation.model.MyHouseRoomModel;
import com.velnevia.miaolegebi.presentation.model.MyOrderModel;
import com.velnevia.miaolegebi.presentation.model.MyWantedModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields, so an instance carries no state between calls.
 */
public class DataMapper {

    /**
     * A null array gives null and an empty array gives an empty list; a null element becomes a
     * null entry. A call with exactly one PriceTag binds to the single-tag overload below, because
     * Java prefers non-varargs matches.
     */
    public List<Arguments.Price> transform(GeBiTagConfig.PriceTag... from) {
        List<Arguments.Price> to = null;
        if (from == null) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                to.add(transform(from[i]));
            }
        }
        return to;
    }

    /**
     * Copies min, max and name into a new Arguments.Price, and null maps to null.
     */
    public Arguments.Price transform(GeBiTagConfig.PriceTag from) {
        Arguments.Price to = null;
        if (from == null) {
            to = null;
        } else {
            to = new Arguments.Price();
            to.setMax(from.getMax());
            to.setMin(from.getMin());
            to.setName(from.getName());
        }
        return to;
    }

    /**
     * Copies name and value. The FOrderBy and SexTag overloads below do the same for their types,
     * each mapping null to null.
     */
    public Arguments.NameValue transform(GeBiTagConfig.FRoomNumberTag from) {
        Arguments.NameValue to = null;
        if (from == null) {
            to = null;
        } else {
            to = new Arguments.NameValue();
            to.setValue(from.getValue());
            to.setName(from.getName());
        }
        return to;
    }

    public Arguments.NameValue transform(GeBiTagConfig.FOrderBy from) {
        Arguments.NameValue to = null;
        if (from == null) {
            to = null;
        } else {
            to = new Arguments.NameValue();
            to.setValue(from.getValue());
            to.setName(from.getName());
        }
        return to;
    }

    public Arguments.NameValue transform(GeBiTagConfig.SexTag from) {
        Arguments.NameValue to = null;
        if (from == null) {
            to = null;
        } else {
            to = new Arguments.NameValue();
            to.setValue(from.getValue());
            to.setName(from.getName());
        }
        return to;
    }

    /**
     * Keeps only the tag names, in order. Unlike the price overload, null input gives an empty
     * list rather than null, and every element must be non-null because getName is called on it.
     */
    public List<String> transform(List<GeBiTagConfig.Tag> from) {
        List<String> to = null;
        if (from == null) {
            to = new ArrayList<>();
        } else {
            to = new ArrayList<>();
            int size = from.size();
            for (int i = 0; i < size; i++) {
                to.add(from.get(i).getName());
            }
        }
        return to;
    }

    /**
     * Expects a non-null entity; most fields are copied directly and the address, price and two
     * description strings are composed below.
     */
    public HouseListItem transform(HouseItemEntity from) {
        HouseListItem to = new HouseListItem();
        to.setPublisherPhotoUri(from.getPubPhoto());
        to.setPublisherName(from.getPubNickname());
        to.setPublisherGender(from.getPubSex());

        to.setPraiseNumber(from.getThumbsUpNo());
        to.setId(from.getId());
        to.setHouseTile(from.getDeclaration());
        // Example: district D and community C give "D.C".
        to.setHouseAddress(String.format("%1$s.%2$s", from.getDistrict(), from.getCommunityName()));
        to.setHosueImages(from.getPhotos());
        to.setRoomieLabels(from.getRentTags());
        to.setHousePrice(String.valueOf(from.getPrice()));
        to.setPraised(from.isUserIsThumbsUp());

        // pubSex 2 is female, anything else is shown as male
        String publisherDescription = ((from.getPubSex() == 2)) ? "女" : "男";
        // The job code is looked up in the local industry table, and an unknown code adds nothing.
        // Example: pubSex 2, a known job named N and district D give "女 N D".
        if (!TextUtils.isEmpty(from.getPubJob())) {
            ISqliteOperator sqliteOperator = new SqliteOperator();
            IndustryEntity industryEntity = sqliteOperator.getIndustry(from.getPubJob());
            if (industryEntity != null) {
                publisherDescription = publisherDescription + " " + industryEntity.getName();
            }
        }
        if (!TextUtils.isEmpty(from.getDistrict())) {
            publisherDescription = publisherDescription + " " + from.getDistrict();
        }
        to.setPublisherDescription(publisherDescription);

        String houseDescription = "";
        // Null tags count as zero; tags are joined with no separator, so {"a","b"} gives "ab".
        int tagLength = (from.getTags() == null) ? 0 : from.getTags().length;
        if (tagLength > 0) {
            for (int i = 0; i < from.getTags().length; i++) {
                houseDescription += from.getTags()[i];
            }
        }
        to.setHouseDescription(houseDescription);
        return to;
    }

    /**
     * Null or empty input gives null rather than an empty array, and each element goes through the
     * single-entity overload, so it must be non-null.
     */
    public HouseListItem[] transform(HouseItemEntity... from) {
        HouseListItem[] to = null;
        if (from == null || from.length < 1) {
            to = null;
        } else {
            to = new HouseListItem[from.length];
            for (int i = 0; i < from.length; i++) {
                to[i] = transform(from[i]);
            }
        }
        return to;
    }

    /**
     * Collects region names in order. The array must be non-null, and an empty array yields an
     * empty list.
     */
    public List<String> transform(RegionEntity... from) {
        List<String> activityTypes = new ArrayList<>();
        for (int i = 0; i < from.length; i++) {
            activityTypes.add(from[i].getName());
        }
        return activityTypes;
    }

    /**
     * A rentState of 1 marks the room active; every other value marks it inactive.
     */
    public MyHouseRoomModel transform(MyHouseEntity.MyHouseRoomEntity from) {
        MyHouseRoomModel room;
        if (from == null) {
            room = null;
        } else {
            room = new MyHouseRoomModel();
            room.setId(from.getRoomId());
            room.setName(from.getName());
            room.setBrowseCount(from.getBrowseNo());
            room.setActive(from.getRentState() == 1);
            room.setShareUrl(from.getShareUrl());
        }
        return room;
    }

    /**
     * Null or empty input gives null, and a null element becomes a null entry.
     */
    public List<MyHouseRoomModel> transform(MyHouseEntity.MyHouseRoomEntity... from) {
        List<MyHouseRoomModel> to;
        if (from == null || from.length < 1) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                MyHouseRoomModel item = transform(from[i]);
                to.add(item);
            }
        }
        return to;
    }

    /**
     * Example title: district D, community C, floor 3 of 6, 2 rooms, 1 saloon and 1 toilet give
     * "D-C 3/6楼 2室1厅1卫". The %d slots need integral counts, or String.format throws.
     */
    public MyHouseModel transform(MyHouseEntity from) {
        MyHouseModel to = null;
        if (from == null) {
            to = null;
        } else {
            String manifesto = String.format("%1$s-%2$s %3$s/%4$s楼 %5$d室%6$d厅%7$d卫",
                    from.getDistrict(), from.getCommunityName(), from.getFloor(), from.getTotalFloor(),
                    from.getRoomNo(), from.getSaloonNo(), from.getToiletNo());
            to = new MyHouseModel();
            to.setId(from.getHouseId());
            to.setTitle(manifesto);
            to.setShareTitle("求租: " + from.getDistrict() + ", " + from.getCommunityName());
            // Rooms pass through the room-array overload, so a house with no rooms gets a null
            // room list, not an empty one.
            to.setRoomList(transform(from.getRooms()));
        }
        return to;
    }

    public List<MyHouseModel> transform(MyHouseEntity... from) {
        List<MyHouseModel> to;
        if (from == null || from.length < 1) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                MyHouseModel item = transform(from[i]);
                to.add(item);
            }
        }
        return to;
    }

    /**
     * Same as the overload above, but sets every model's fold flag. Elements must be non-null,
     * because a null element maps to null and setFold would then fail on it.
     */
    public List<MyHouseModel> transform(boolean fold, MyHouseEntity... from) {
        List<MyHouseModel> to;
        if (from == null || from.length < 1) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                MyHouseModel item = transform(from[i]);
                item.setFold(fold);
                to.add(item);
            }
        }
        return to;
    }

    /**
     * A rentState of 1 means active, and intentionNo becomes the praise count.
     */
    public MyWantedModel transform(MyWantedEntity from) {
        MyWantedModel to = null;
        if (from == null) {
            to = null;
        } else {
            to = new MyWantedModel();
            to.setId(from.getRentId());
            to.setActive(from.getRentState() == 1);
            to.setPraiseCount(from.getIntentionNo());
            to.setManifesto(from.getTitle());
            to.setImageUrl(from.getPhoto());
            to.setShareUrl(from.getShareUrl());
        }
        return to;
    }

    /**
     * Only null input gives null here; an empty array gives an empty list, unlike the house and
     * order overloads.
     */
    public List<MyWantedModel> transform(MyWantedEntity... from) {
        List<MyWantedModel> to;
        if (from == null) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                MyWantedModel item = transform(from[i]);
                to.add(item);
            }
        }
        return to;
    }

    public MyOrderModel transform(MyOrderEntity from) {
        MyOrderModel to = null;
        if (from == null) {
            to = null;
        } else {
            to = new MyOrderModel();
            // HH is the 24-hour field, so 13:05 is shown as 13:05.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            String address = "房源：%1$s", rooms = "房间：%1$s";
            String houseName = "";
            // Room names are joined by single spaces and the first room's id becomes roomBehalf.
            // With no rooms, the names part stays empty and roomBehalf is left unset. Example:
            // rooms A and B give "房间：A B".
            if (from.getRooms() != null && from.getRooms().size() > 0) {
                for (int i = 0; i < from.getRooms().size(); i++) {
                    houseName += (i == 0) ? from.getRooms().get(i).getRoomName() : (" " + from.getRooms().get(i).getRoomName());
                }
                to.setRoomBehalf(from.getRooms().get(0).getRoomId());
            }

            to.setId(from.getId());
            to.setUserId(from.getUserId());
            to.setUserName(from.getUserName());
            to.setUserPhoto(from.getUserPhoto());
            to.setUserPhone(from.getUserPhone());
            to.setMemo(from.getMemo());
            to.setRoomNames(String.format(rooms, houseName));
            // The time is read as epoch milliseconds and formatted in the default time zone; zero
            // or a negative value gives null instead of a date.
            to.setApplyTime(from.getTime() <= 0 ? null : format.format(new Date(from.getTime())));
            // A null address appears as the bare "房源：" prefix rather than the word null.
            to.setAddress(String.format(address, ((from.getAddress() == null) ? "" : from.getAddress())));
        }
        return to;
    }

    /**
     * Null or empty input gives null, and each element is mapped by the single-order overload.
     */
    public List<MyOrderModel> transform(MyOrderEntity... from) {
        List<MyOrderModel> to;
        if (from == null || from.length < 1) {
            to = null;
        } else {
            to = new ArrayList<>();
            for (int i = 0; i < from.length; i++) {
                MyOrderModel item = transform(from[i]);
                to.add(item);
            }
        }
        return to;
    }
}
