/*
 * Presenter for a profile-setup screen. initArguments loads the user tags and the industry list
 * from the repository and passes them to the view, keeping both lists in fields. submit turns the
 * chosen job position back into an industry code using the industry list kept earlier, sends the
 * whole profile through modifyUserInfo, tells the view whether it worked, and on success hands the
 * returned user to updateUserInfoInSP. Because submit reads industryEntityList, a job choice only
 * works after the industry load has delivered its list.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.LoginUserModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IUserInfoGuidanceActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IUserInfoGuidanceActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoGuidanceActivityPresenter implements IUserInfoGuidanceActivityPresenter {

    IUserInfoGuidanceActivity activity;
    IUserRepository userRepository;
    IPreferenceOperator preferenceOperator;
    /**
     * Holds every tag name in load order, whatever its category, one slot per loaded tag.
     */
    String[] labelSet;
    List<IndustryEntity> industryEntityList;
    List<UserTagEntity> userTagEntities;

    /**
     * Filled by initUserLabels according to each tag's category code. They start empty and are
     * only ever appended to, never cleared.
     */
    List<String> personalityLabelSet = new ArrayList<>();
    List<String> habitsLabelSet = new ArrayList<>();
    List<String> hobbiesLabelSet = new ArrayList<>();

    public UserInfoGuidanceActivityPresenter(IUserInfoGuidanceActivity activity,
                                             IUserRepository uRepository,
                                             IPreferenceOperator preferenceOperator) {
        this.activity = activity;
        this.userRepository = uRepository;
        this.preferenceOperator = preferenceOperator;
    }

    @Override
    public void initArguments() {
        // Both loads are started here, and each calls back the view on its own when it delivers.
        // Nothing waits for either load to finish before returning.
        initUserLabels();
        initProfessionSet();
    }

    @Override
    public void submit(String token,
                       long userId,
                       String userName,
                       int gender,
                       String avatarUrl,
                       Long birthday,
                       int jobIndex,
                       String livePlace,
                       String autograph,
                       List<String> personalities,
                       List<String> habits,
                       List<String> hobbies) {

        // A negative jobIndex means no job was chosen. In that case jobCode is null and
        // String.valueOf gives the text "null", which the repository leaves out. A non-negative
        // index needs industryEntityList to have been loaded already and to be longer than it.
        Long jobCode = jobIndex >= 0 ? industryEntityList.get(jobIndex).getCode() : null;
        userRepository.modifyUserInfo(token, userId, userName, gender, avatarUrl, birthday, String.valueOf(jobCode)
                , livePlace, autograph, personalities, habits, hobbies)
                .subscribe(new SwaggerSubscriber<LoginUserModel>(this.activity.getContext(), true) {

                    @Override
                    protected void onError(SwaggerApiException ex) {
                        activity.submitInfoCallback(false, ex.getErrMsg());
                    }

                    @Override
                    public void onNext(LoginUserModel loginUserModel) {
                        // The view is told of success first, and then the returned user model is
                        // passed to updateUserInfoInSP.
                        activity.submitInfoCallback(true, null);
                        userRepository.updateUserInfoInSP(loginUserModel);
                    }
                });
    }

    private void initProfessionSet() {
        // The query runs on the io scheduler and its result is delivered on the Android main
        // thread, so onNext can update the view directly.
        userRepository.getIndustries(1, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<IndustryEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only printed. industryEntityList keeps its
                        // earlier value, which is null if no load has succeeded, and the view gets
                        // no profession set.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<IndustryEntity> industryEntities) {
                        // The list is kept so that submit can map a position back to a code. The
                        // view receives the same list, so a position chosen there matches an index
                        // here.
                        industryEntityList = industryEntities;
                        activity.setProfessionSet(industryEntityList);
                    }
                });
    }

    private void initUserLabels() {
        userRepository.getUserTagObservable().subscribe(new Subscriber<List<UserTagEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(List<UserTagEntity> userTags) {
                userTagEntities = userTags;
                // Example: four tags with category codes 1, 3, 3 and 5 give labelSet four names.
                // personalityLabelSet gets one name and hobbiesLabelSet gets two. The tag with
                // code 5 joins no category list.
                labelSet = new String[userTagEntities.size()];
                for (int i = 0; i < userTagEntities.size(); i++) {
                    labelSet[i] = userTagEntities.get(i).getTagName();
                    // category codes: 1 personality, 2 habits, 3 hobbies
                    if (userTagEntities.get(i).getTagCategoryCode() == 1)
                        personalityLabelSet.add(userTagEntities.get(i).getTagName());
                    if (userTagEntities.get(i).getTagCategoryCode() == 2)
                        habitsLabelSet.add(userTagEntities.get(i).getTagName());
                    if (userTagEntities.get(i).getTagCategoryCode() == 3)
                        hobbiesLabelSet.add(userTagEntities.get(i).getTagName());
                }
                // Each category list is copied into an array of its exact size and handed to the
                // view, in this order: habits, then hobbies, then personality.
                activity.setHabitSet(habitsLabelSet.toArray(new String[habitsLabelSet.size()]));
                activity.setHobbySet(hobbiesLabelSet.toArray(new String[hobbiesLabelSet.size()]));
                activity.setPersonalitySet(personalityLabelSet.toArray(new String[personalityLabelSet.size()]));
            }
        });
    }
}
