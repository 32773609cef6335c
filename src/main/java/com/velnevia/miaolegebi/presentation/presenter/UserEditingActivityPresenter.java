/*
 * Holds an editable copy of a user's profile for the editing screen and pushes each change back to
 * the view. The constructor reads the gender names and the birth date pattern from resources. It
 * then starts loading the industry list and the tag catalogue that the pickers index into.
 * loadUserInfo fills the fields from the server and resolves the job and city codes to names
 * through the repository, and each setter changes one field and redraws. updateUserInfo sends the
 * fields plus the view's current labels and closes the screen on success.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;
import android.content.Context;

import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.UserPublicProfileModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserEditingActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserEditingActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.swagger.client.SwaggerApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.lib.util.UUtils;

public class UserEditingActivityPresenter implements IUserEditingActivityPresenter {

  private IUserRepository userRepository;
  private IPreferenceOperator mPreOperator;
  private IUserEditingActivity activity;
  private Context context;
  /**
   * Avatar address that is shown and sent on save; setUserPhoto replaces it with the server's
   * result when the upload succeeds.
   */
  private String photoUrl;
  private String nickName;
  private Long birthDate;
  /**
   * Server gender value; only 1 and 2 map to a name in genderSet, so any other value leaves
   * genderText as it was.
   */
  private int gender;
  private String genderText;
  /**
   * Codes sent on save as strings; their display names are kept separately in industryText and
   * cityText.
   */
  private Long jobCode;
  private Long cityCode;
  private String motto;
  /**
   * Selected labels per category, null until loaded or picked; a null list reaches the view as a
   * null array, not an empty one.
   */
  private List<String> personalityLabels;
  private List<String> habitsLabels;
  private List<String> hobbiesLabels;

  /**
   * Names for gender 1 and 2, at indexes 0 and 1.
   */
  private String[] genderSet;
  /**
   * Industries in repository order; professionSet holds their names at the same indexes, which
   * setIndustry and getIndustryIndex rely on.
   */
  private List<IndustryEntity> industryEntityList;
  private String[] professionSet;
  /**
   * Every tag name regardless of category, filled by loadUserLabels.
   */
  private String[] labelSet;
  private List<UserTagEntity> userTagEntities;
  /**
   * Tag names for category codes 1, 2 and 3; setLabels maps picked positions into these lists.
   */
  private List<String> personalityLabelSet = new ArrayList<>();
  private List<String> habitsLabelSet = new ArrayList<>();
  private List<String> hobbiesLabelSet = new ArrayList<>();

  /**
   * Used for both loaded and picked birth dates, which are formatted as millisecond Long values.
   */
  private SimpleDateFormat birthDateFormat;
  private String industryText;
  private String cityText;

  @Inject
  public UserEditingActivityPresenter(IUserEditingActivity activity, Context context, IUserRepository userRepository, IPreferenceOperator operator){
    this.userRepository = userRepository;
    this.activity = activity;
    this.context = context;
    this.mPreOperator = operator;
    genderSet = this.context.getResources().getStringArray(R.array.gender);
    String birthFormat = this.context.getResources().getString(R.string.format_birth);
    birthDateFormat = new SimpleDateFormat(birthFormat, Locale.CHINA);
    // Both loads only start requests; industryEntityList and professionSet stay null, and the
    // label sets stay empty, until their results arrive.
    loadIndustries();
    loadUserLabels();
  }

  /**
   * The cast requires context to be an Activity. The result arrives under request code PERMISSION_REQUEST_CODE.
   * Rationale handling is passed to the view so it can show its own dialog.
   */
  @Override
  public void checkAndRequestPermission() {
    AndPermission
        .with(((Activity) context))
        .requestCode(GeBiConfig.PERMISSION_REQUEST_CODE)
        .permission(GeBiConfig.PermissionsPhoto)
        .rationale(new RationaleListener() {
          @Override
          public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            activity.onShowPermissionExplainDialog(rationale);
          }
        })
        .send();
  }

  @Override
  public void loadUserInfo(long userId) {
    // The request runs on the io scheduler and onNext on the main thread, so the repository
    // lookups and view updates below also run on the main thread.
    userRepository.getUserInfo(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SwaggerSubscriber<UserPublicProfileModel>(context, true) {
          @Override
          protected void onError(SwaggerApiException exception) {
            activity.showMessage(exception.getErrMsg());
          }

          @Override
          public void onNext(UserPublicProfileModel info) {
            // A null profile leaves every field and the screen unchanged.
            if (info != null) {
              photoUrl = info.getAvatar();
              nickName = info.getNickname();
              birthDate = info.getBirthday();
              gender = info.getGender();
              jobCode = UUtils.toLong(info.getJob());
              cityCode = UUtils.toLong(info.getCity());
              motto = info.getSignature();
              personalityLabels = info.getPersonalityTags();
              hobbiesLabels = info.getHobbyTags();
              habitsLabels = info.getHabbitTags();

              // Example: gender 2 gives genderSet[1]; 0 or 3 leave genderText untouched.
              if (gender == 1 || gender == 2) {
                genderText = genderSet[gender - 1];
              }

              // 查本地数据库找对应的行业
              if (jobCode != null && jobCode > 0) {
                // Reached only for positive codes; an unknown code keeps the previous
                // industryText, and the same holds for cityText below.
                IndustryEntity industryEntity = userRepository.getIndustry(jobCode);
                if (industryEntity != null) {
                  industryText = industryEntity.getName();
                }
              }

              // 查本地数据库找对应城市名
              if (cityCode != null && cityCode > 0) {
                RegionEntity regionEntity = userRepository.getRegion(cityCode);
                if (regionEntity != null) {
                  // Drops everything up to the first comma and turns the remaining commas into
                  // spaces, so X,Y,Z becomes Y Z; a name with no comma is kept whole because
                  // indexOf gives -1.
                  cityText = regionEntity.getMergerName()
                      .substring(regionEntity.getMergerName().indexOf(',') + 1)
                      .replace(',', ' ');
                }
              }

              // 展示基本信息 和 标签
              showBaseInfoInActivity();
              // Labels are drawn separately from the base info, with a null array for any category
              // the profile lacks.
              activity.showLabels(personalityLabels == null ? null : personalityLabels.toArray(new String[personalityLabels.size()]),
                  habitsLabels == null ? null : habitsLabels.toArray(new String[habitsLabels.size()]),
                  hobbiesLabels == null ? null : hobbiesLabels.toArray(new String[hobbiesLabels.size()]));
            }
          }
        });
  }

  @Override
  public void setUserPhoto(String data) {
    // The photoUrl stored here is sent with the next updateUserInfo call.
    userRepository.updateUserAvatar(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SwaggerSubscriber<ResultModel>() {
          @Override
          protected void onError(SwaggerApiException exception) {
            activity.showMessage(exception.getErrMsg());
          }

          @Override
          public void onNext(ResultModel resultModel) {
            // Only result code 200 replaces photoUrl, with the string form of the returned data;
            // any other result keeps the old URL and shows no message.
            if (resultModel != null && resultModel.getCode() == 200) {
              photoUrl = String.valueOf(resultModel.getData());
            }
          }
        });
  }

  @Override
  public void updateUserInfo() {
    // Sends the presenter's fields but takes labels from the view through getLabels with tags 1, 2
    // and 3, matching the personality, habits and hobbies tags of setLabels. jobCode and cityCode
    // are sent in their String.valueOf form.
    userRepository.modifyUserInfo(mPreOperator.getUserToken(),
        mPreOperator.getUserId(),
        nickName,
        gender,
        photoUrl,
        birthDate,
        String.valueOf(jobCode),
        String.valueOf(cityCode),
        motto,
        Arrays.asList(activity.getLabels(1)),
        Arrays.asList(activity.getLabels(2)),
        Arrays.asList(activity.getLabels(3)))
        .subscribe(new SwaggerSubscriber<LoginUserModel>(context, true) {
          @Override
          public void onCompleted() {
            super.onCompleted();
            activity.updateUserInfoComplete();
          }

          @Override
          protected void onError(SwaggerApiException exception) {
            activity.showMessage(exception.getErrMsg());
          }

          @Override
          public void onNext(LoginUserModel resultModel) {
            // On success, the stored user is refreshed and event USER_INFO_CHANGE is posted before the screen
            // closes. A null result keeps the screen open.
            if (resultModel != null) {
              activity.showMessage("保存成功");
              userRepository.updateUserInfoInSP(resultModel);
              EventBus.getBus().post(new Event(EventTag.USER_INFO_CHANGE, null));
              activity.finishSelf();
            } else {
              activity.showMessage("保存失败了");
            }
          }
        });
  }

  @Override
  public void setNickName(String data) {
    this.nickName = data;
    showBaseInfoInActivity();
  }

  @Override
  public void setGender(int tag) {
    this.gender = tag;
    if (gender == 1 || gender == 2) {
      genderText = genderSet[gender - 1];
    }
    showBaseInfoInActivity();
  }

  @Override
  public void setBirthDate(long tag) {
    // Formats the date directly because the value was just set and cannot be null, unlike
    // showBaseInfoInActivity, which guards a null birthDate.
    this.birthDate = tag;
    activity.showBaseInfo(photoUrl,
        nickName,
        genderText,
        birthDateFormat.format(birthDate),
        industryText,
        cityText,
        motto);
  }

  @Override
  public void setIndustry(int position) {
    // position indexes professionSet, which mirrors industryEntityList, so this needs the
    // industries to have loaded.
    this.jobCode = industryEntityList.get(position).getCode();
    this.industryText = industryEntityList.get(position).getName();
    showBaseInfoInActivity();
  }

  @Override
  public void setCity(String... data) {
    // Expects at least three values: data[0] is a numeric code for Long.parseLong, and data[2] is
    // a comma-joined name trimmed as in loadUserInfo. data[1] is not read.
    this.cityCode = Long.parseLong(data[0]);
    this.cityText = data[2].substring(data[2].indexOf(',') + 1).replace(',', ' ');
    showBaseInfoInActivity();
  }

  @Override
  public void setMotto(String motto) {
    this.motto = motto;
    showBaseInfoInActivity();
  }

  private void showBaseInfoInActivity() {
    // Redraw shared by every setter except setBirthDate; a missing birth date shows as an empty
    // string.
    activity.showBaseInfo(photoUrl,
        nickName,
        genderText,
        birthDate != null ? birthDateFormat.format(birthDate) : "",
        industryText,
        cityText,
        motto);
  }

  @Override
  public void setLabels(int tag, int[] postions) {
    // Tags 1, 2 and 3 replace the personality, habits and hobbies selection with the catalogue
    // names at the given positions. For example, tag 2 with positions {0, 2} picks habitsLabelSet
    // entries 0 and 2. Any other tag changes nothing but still redraws.
    if (tag == 1) {
      personalityLabels = new ArrayList<>();
      for (int position : postions) {
        personalityLabels.add(personalityLabelSet.get(position));
      }
    } else if (tag == 2) {
      habitsLabels = new ArrayList<>();
      for (int position : postions) {
        habitsLabels.add(habitsLabelSet.get(position));
      }
    } else if (tag == 3) {
      hobbiesLabels = new ArrayList<>();
      for (int position : postions) {
        hobbiesLabels.add(hobbiesLabelSet.get(position));
      }
    }
    activity.showLabels(personalityLabels == null ? null : personalityLabels.toArray(new String[personalityLabels.size()]),
        habitsLabels == null ? null : habitsLabels.toArray(new String[habitsLabels.size()]),
        hobbiesLabels == null ? null : hobbiesLabels.toArray(new String[hobbiesLabels.size()]));
  }

  @Override
  public String[] getPerLabelSet() {
    // Each call copies the current catalogue into a new array, which is empty until the tags load.
    return personalityLabelSet.toArray(new String[personalityLabelSet.size()]);
  }

  @Override
  public String[] getHobLabelSet() {
    return hobbiesLabelSet.toArray(new String[hobbiesLabelSet.size()]);
  }

  @Override
  public String[] getHabLabelSet() {
    return habitsLabelSet.toArray(new String[habitsLabelSet.size()]);
  }

  @Override
  public String[] getIndustrySet() {
    // Null until the industries load.
    return professionSet;
  }

  @Override
  public int getIndustryIndex() {
    // Returns the index of the first industry whose code equals jobCode, or -1 when jobCode is
    // null or not found; this index matches professionSet, so it can preselect the picker.
    int position = -1;
    for (int i = 0; i < industryEntityList.size(); i++) {
      if (jobCode != null && jobCode.equals(industryEntityList.get(i).getCode())) {
        position = i;
        break;
      }
    }
    return position;
  }

  @Override
  public Long getBirthDate() {
    return birthDate;
  }

  private void loadUserLabels() {
    // No scheduler is set here, so the callback runs on whatever thread the repository observable
    // uses.
    userRepository.getUserTagObservable()
        .subscribe(new Subscriber<List<UserTagEntity>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(List<UserTagEntity> userTagEntities) {
            // labelSet keeps every tag name in repository order, and tags with a category code
            // other than 1, 2 or 3 appear only there. The three category lists are appended to on
            // each emission, not rebuilt.
            UserEditingActivityPresenter.this.userTagEntities = userTagEntities;
            labelSet = new String[UserEditingActivityPresenter.this.userTagEntities.size()];
            for (int i = 0; i < UserEditingActivityPresenter.this.userTagEntities.size(); i++) {
              labelSet[i] = UserEditingActivityPresenter.this.userTagEntities.get(i)
                  .getTagName();

              if (UserEditingActivityPresenter.this.userTagEntities.get(i).getTagCategoryCode() == 1) {
                personalityLabelSet.add(UserEditingActivityPresenter.this.userTagEntities.get(i)
                    .getTagName());
              }

              if (UserEditingActivityPresenter.this.userTagEntities.get(i)
                  .getTagCategoryCode() == 2) {
                habitsLabelSet.add(UserEditingActivityPresenter.this.userTagEntities.get(i)
                    .getTagName());
              }

              if (UserEditingActivityPresenter.this.userTagEntities.get(i)
                  .getTagCategoryCode() == 3) {
                hobbiesLabelSet.add(UserEditingActivityPresenter.this.userTagEntities.get(i)
                    .getTagName());
              }
            }
          }
        });
  }


  private void loadIndustries() {
    userRepository.getIndustries(1, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<IndustryEntity>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(List<IndustryEntity> industryEntities) {
            // professionSet is rebuilt from this list, so the two stay index-aligned.
            industryEntityList = industryEntities;
            professionSet = new String[industryEntityList.size()];
            for (int i = 0; i < industryEntityList.size(); i++) {
              professionSet[i] = industryEntityList.get(i)
                  .getName();
            }
          }
        });
  }

}
