/*
 * Presenter for the house filter screen that turns GeBiTagConfig tag data into name lists and
 * option groups for the view. Each load method rebuilds its own fields and pushes the result to
 * the view. Prices and sort orders go out as name lists with index 0 selected; house and roommate
 * attributes go out as lists of Configu groups. getSelectedPrice reads the priceList filled by
 * loadPrices, so loadPrices must run first. The constructor reads the current city once, while
 * loadPrices looks it up again on every call.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.velnevia.miaolegebi.presentation.view.adapter.ArgumentListSelectAdapter;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.file.entity.Arguments;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.Configu;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;
import com.velnevia.miaolegebi.util.FilterArgumentsHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HouseFilterActivityPresenter implements IHouseFilterActivityPresenter {
	
	/**
	 * City code taken at construction; loadPrices looks the city up again instead of reading this
	 * field.
	 */
	long cityId;
	Context context;
	IHouseFilterActivity filterActivity;
	IHouseRepository houseRepository;
	IUserRepository userRepository;
	DataMapper dataMapper;
	
	FilterArgumentsHelper argumentsHelper;
	
	/**
	 * Value lists built by the load methods; each is null until its loader has run.
	 */
	List<Arguments.Price> priceList;
	List<Arguments.NameValue> orderList;
	List<Arguments.NameValue> roomCountList;
	List<Arguments.NameValue> genderList;
	

	/**
	 * Display names kept in the same order as the matching value lists, so a position chosen in
	 * the view indexes the same entry in both.
	 */
	List<String> orderNames;
	List<String> priceNames;
	List<String> roomCountNames;
	List<String> roomSpecialNames;
	List<String> payWayNames;
	List<String> roomFitmentNames;
	List<String> ageNames;
	List<String> genderNames;
	
	/**
	 * Replaced by fresh lists in loadConfigus and loadRommies; these initial empty lists only
	 * exist until then.
	 */
	List<Configu> houseConfiguList = new ArrayList<Configu>();
	List<Configu> roomieConfiguList = new ArrayList<Configu>();
	
	List<RegionEntity> l1Regions = new ArrayList<RegionEntity>();
	
	public HouseFilterActivityPresenter(Context context,IHouseFilterActivity filterActivity,IHouseRepository repository,IUserRepository  userRepository,DataMapper dataMapper){
		this.context=context;
		this.filterActivity=filterActivity;
		this.houseRepository=repository;
		this.userRepository=userRepository;
		this.dataMapper=dataMapper;
		// Requires the repository to return a current city, since its code is read straight away.
		RegionEntity curCity = repository.getCurrentCity();
		cityId=curCity.getCode();
		argumentsHelper = new FilterArgumentsHelper(); 
		
	}

	/**
	 * Returns {min, max} of the price entry at position, and the full range {0, 99999} for any
	 * position outside the list, such as -1. Example: with three prices, position 3 gives {0,
	 * 99999}. priceList must have been built by loadPrices first.
	 */
	@Override
	public int[] getSelectedPrice(int position) {
		int[] result=new int[2];
		if(position>-1&&position < priceList.size()){
			Arguments.Price pricep = priceList.get(position);
			result[0]=pricep.getMin();
			result[1]=pricep.getMax();
		}else{
			result[0]=0;
			result[1]=99999;
		}
		return result;
	}

	@Override
	public void loadPrices() {
		RegionEntity curCity = houseRepository.getCurrentCity();
		long cityCode = curCity.getCode();
		
		// The long city code is narrowed to int for the tag lookup.
		List<GeBiTagConfig.Tag> priceCountGCS = GeBiTagConfig.PriceTag.getTagsByCity((int)cityCode);
		priceList = new ArrayList<Arguments.Price>();
		priceNames = new ArrayList<String>();
		
		// When the city has no price tags the lists stay empty and the view is not updated at all.
		if(priceCountGCS!=null && priceCountGCS.size()>0){
			for (int i = 0; i < priceCountGCS.size(); i++) {
				// Each tag is cast to PriceTag, so the lookup must return only price tags.
				priceList.add(dataMapper.transform((GeBiTagConfig.PriceTag)priceCountGCS.get(i)));
			}
			
			if(priceList!=null && priceList.size()>0){
				for(int i=0;i<priceList.size();i++){
					priceNames.add(priceList.get(i).getName());
				}
			}
			// Index 0 is passed as the initial selection.
			filterActivity.setPriceSet(priceNames,0);
			
		}
	}

	@Override
	public void loadOrders() {
		// Requires getDatas to return a non-null list, as it is iterated directly.
		List<GeBiTagConfig.Tag> orderGCS = GeBiTagConfig.FOrderBy.getDatas();
		orderList = new ArrayList<>();
		for (GeBiTagConfig.Tag tag : orderGCS) {
			GeBiTagConfig.FOrderBy item = (GeBiTagConfig.FOrderBy)tag;
			orderList.add(dataMapper.transform(item));
		}
		orderNames = new ArrayList<String>();
		if(orderList!=null && orderList.size()>0){
			for(int i=0;i<orderList.size();i++){
				orderNames.add(orderList.get(i).getName());
			}
		}
		// The first sort option starts selected.
		filterActivity.setOrderSet(orderNames,0);
	}

	@Override
	public void loadConfigus() {
		List<GeBiTagConfig.Tag> roomCountGCS = GeBiTagConfig.FRoomNumberTag.getDatas();
		roomCountList = new ArrayList<Arguments.NameValue>();
		roomCountNames = new ArrayList<String>();
		
		if(roomCountGCS!=null && roomCountGCS.size()>0){
			for (int i = 0; i < roomCountGCS.size(); i++) {
				roomCountList.add(dataMapper.transform((GeBiTagConfig.FRoomNumberTag)roomCountGCS.get(i)));
			}
			for(int j=0;j<roomCountList.size();j++){
				roomCountNames.add(roomCountList.get(j).getName());
			}
		}
		// These transform overloads turn a tag list straight into its list of names.
		roomSpecialNames = dataMapper.transform(GeBiTagConfig.RoomTypeTag.getDatas());
		payWayNames = dataMapper.transform(GeBiTagConfig.FPayMethod.getDatas());
		roomFitmentNames = dataMapper.transform(GeBiTagConfig.DecorativeTag.getDatas());
		// The "不限" entry is inserted at index 0, shifting every decoration name up by one, so the
		// default selection 0 picks this entry.
		roomFitmentNames.add(0, "不限");
		
		
		houseConfiguList = new ArrayList<Configu>();
		// Each group gets its own selection set: the single-choice sets 1, 3 and 4 start with
		// index 0 selected, and the multiple-choice set 2 starts empty.
		Set<Integer> hs1Set=new HashSet<Integer>();
		Set<Integer> hs2Set=new HashSet<Integer>();
		Set<Integer> hs3Set=new HashSet<Integer>();
		Set<Integer> hs4Set=new HashSet<Integer>();
		hs1Set.add(new Integer(0));
		hs3Set.add(new Integer(0));
		hs4Set.add(new Integer(0));
		
		
		Configu hcon_1 = new Configu();
		hcon_1.setMode(ArgumentListSelectAdapter.MODE_RADIO);
		hcon_1.setName("待租房间");
		hcon_1.setValues(roomCountNames);
		hcon_1.setSelected(hs1Set);
		
		Configu hcon_2 = new Configu();
		hcon_2.setMode(ArgumentListSelectAdapter.MODE_MULTIPLE);
		hcon_2.setName("房间特色");
		hcon_2.setValues(roomSpecialNames);
		hcon_2.setSelected(hs2Set);
		
		Configu hcon_3 = new Configu();
		hcon_3.setMode(ArgumentListSelectAdapter.MODE_RADIO);
		hcon_3.setName("装修程度");
		hcon_3.setValues(roomFitmentNames);
		hcon_3.setSelected(hs3Set);
		
		Configu hcon_4 = new Configu();
		hcon_4.setMode(ArgumentListSelectAdapter.MODE_RADIO);
		hcon_4.setName("支付方式");
		hcon_4.setValues(payWayNames);
		hcon_4.setSelected(hs4Set);
		
		// The view receives the groups in this order: room count, room features, decoration,
		// payment method.
		houseConfiguList.add(hcon_1);
		houseConfiguList.add(hcon_2);
		houseConfiguList.add(hcon_3);
		houseConfiguList.add(hcon_4);
		

		
		filterActivity.setConfigSet(houseConfiguList);
		
		
	}

	@Override
	public void loadRommies() {
		// Age names come straight from transform, while gender goes through NameValue entries the
		// same way room counts do.
		ageNames = dataMapper.transform(GeBiTagConfig.FChumAge.getDatas());
		List<GeBiTagConfig.Tag> genderGCS = GeBiTagConfig.SexTag.getDatas();
		genderList = new ArrayList<>();
		genderNames = new ArrayList<String>();
		if(genderGCS!=null && genderGCS.size()>0){
			for(int i=0;i<genderGCS.size();i++){
				genderList.add(dataMapper.transform((GeBiTagConfig.SexTag)genderGCS.get(i)));
			}
			for(int j=0;j<genderList.size();j++){
				genderNames.add(genderList.get(j).getName());
			}
		}
		
		roomieConfiguList = new ArrayList<Configu>();
		
		// Both roommate groups are single-choice with index 0 preselected.
		Set<Integer> rs1Set=new HashSet<Integer>();
		Set<Integer> rs2Set=new HashSet<Integer>();
		rs1Set.add(new Integer(0));
		rs2Set.add(new Integer(0));
		
		Configu rcon_1 = new Configu();
		rcon_1.setMode(ArgumentListSelectAdapter.MODE_RADIO);
		rcon_1.setName("年龄");
		rcon_1.setValues(ageNames);
		rcon_1.setSelected(rs1Set);
		
		Configu rcon_2 = new Configu();
		rcon_2.setMode(ArgumentListSelectAdapter.MODE_RADIO);
		rcon_2.setName("性别");
		rcon_2.setValues(genderNames);
		rcon_2.setSelected(rs2Set);
		
		roomieConfiguList.add(rcon_1);
		roomieConfiguList.add(rcon_2);
		
		
		filterActivity.setRoomieAttrs(roomieConfiguList);
	}

}
