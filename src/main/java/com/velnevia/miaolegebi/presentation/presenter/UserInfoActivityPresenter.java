/*
 * Loads a user's public profile and turns it into display strings for a read-only profile screen.
 * The constructor reads the gender names. loadUserInfo fetches the profile on the io scheduler and
 * resolves the job and city codes to names through the repository on the main thread. It then
 * hands the view a five-item info array and one merged label array. Request errors are ignored, so
 * the screen stays as it was.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.UserPublicProfileModel;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.domain.data.mapper.DataMapper;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.lib.util.UUtils;

public class UserInfoActivityPresenter implements IUserInfoActivityPresenter {

  IUserRepository userRepository;
  IUserInfoActivity activity;
  Context context;
  /**
   * Last profile received, replaced on every result, including a null one.
   */
  UserPublicProfileModel userInfo;
  String[] genderSet;

  @Inject
  public UserInfoActivityPresenter(IUserInfoActivity activity, Context context, IUserRepository userRepository) {
    this.userRepository = userRepository;
    this.activity = activity;
    this.context = context;
    genderSet = this.context.getResources().getStringArray(R.array.gender);
  }

  @Override
  public void loadUserInfo(long userId) {
    userRepository.getUserInfo(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SwaggerSubscriber<UserPublicProfileModel>(context, true) {
          @Override
          protected void onError(SwaggerApiException exception) {

          }

          @Override
          public void onNext(UserPublicProfileModel info) {
            userInfo = info;
            if (userInfo != null) {
              String age = "";
              String sex = "";
              String profession = "";
              String location = "";

              if (userInfo.getBirthday() != null) {
                // Age comes from DataMapper, with the birthday taken as epoch milliseconds; with
                // no birthday the age part stays empty.
                int years = new DataMapper().calculateAge(new Date(userInfo.getBirthday()));
                age = String.valueOf(years);
              }

              // The Integer gender is null-checked first, and only 1 and 2 give a name.
              if (userInfo.getGender() != null && (userInfo.getGender() == 1 || userInfo.getGender() == 2)) {
                sex = genderSet[userInfo.getGender() - 1];
              }

              if (!TextUtils.isEmpty(userInfo.getJob())) {
                // The industry and city lookups run only for non-empty codes; an unknown code or a
                // missing name leaves that part empty.
                IndustryEntity industry = userRepository.getIndustry(UUtils.toLong(userInfo.getJob()));
                if (industry != null && industry.getName() != null) {
                  profession = industry.getName();
                }
              }

              if (!TextUtils.isEmpty(userInfo.getCity())) {
                RegionEntity regionEntity = userRepository.getRegion(UUtils.toLong(userInfo.getCity()));
                if (regionEntity != null && regionEntity.getShortName() != null) {
                  location = regionEntity.getShortName();
                }
              }

              // The view reads this order: avatar, nickname, summary, location, signature. The
              // summary joins age, sex and profession with single spaces and keeps empty parts, so
              // age 30 with no sex and profession X reads "30  X", with two spaces.
              String[] bInfo = new String[]{
                  userInfo.getAvatar(),
                  userInfo.getNickname(),
                  String.format("%1$s %2$s %3$s", age, sex, profession),
                  location,
                  userInfo.getSignature()
              };

              // Merged in habits, hobbies, personality order; a null category is skipped, so the
              // view gets an empty array when all three are null.
              List<String> labelList = new ArrayList<>();
              if (userInfo.getHabbitTags() != null) {
                labelList.addAll(userInfo.getHabbitTags());
              }
              if (userInfo.getHobbyTags() != null) {
                labelList.addAll(userInfo.getHobbyTags());
              }
              if (userInfo.getPersonalityTags() != null) {
                labelList.addAll(userInfo.getPersonalityTags());
              }
              activity.showUserBaseInfo(bInfo);
              activity.showLabels(labelList.toArray(new String[labelList.size()]));
            }
          }
        });
  }
}
