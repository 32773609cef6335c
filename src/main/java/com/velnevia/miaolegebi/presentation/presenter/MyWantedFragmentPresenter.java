/*
 * Presents the user's wanted-room posts in a fragment. createAdapter supplies the MyWantedAdapter,
 * which loadData later fills from the user repository. loadData replaces the adapter's contents on
 * refresh and appends on load-more. A page counter follows load-more progress and is rolled back
 * when a load fails or returns nothing.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.adapter.MyWantedAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyWantedFragment;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import java.util.List;

public class MyWantedFragmentPresenter implements IMyWantedFragmentPresenter {

    IMyWantedFragment fragment;
    IUserRepository userRepository;
    DataMapper dataMapper;
    Context context;
    MyWantedAdapter adapter;

    long page;
    long pageSize = 10;
    long pageCount;

    public MyWantedFragmentPresenter(Context context, IMyWantedFragment fragment,
                                     IUserRepository userRepository, DataMapper dataMapper) {
        this.context = context;
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.dataMapper = dataMapper;
    }

    @Override
    public MyWantedAdapter createAdapter() {
        // loadData writes into this adapter, so createAdapter has to run first.
        return adapter = new MyWantedAdapter();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // A refresh starts over at page 1 with pageCount 0; a load-more moves page up by one.
        if (isRefresh) {
            page = 1;
            pageCount = 0;
        } else {
            page += 1;
        }
        userRepository.getMyWantedList().subscribe(new SwaggerSubscriber<List<RoomWantedModel>>() {
            @Override
            protected void onError(SwaggerApiException ex) {
                // The callbacks use the fragment directly, so it has to stay set until the request
                // finishes.
                fragment.onLoadCompleted(isRefresh);
                fragment.hasMoreData(false);
                fragment.showToastMsg(ex.getErrMsg());
                if (!isRefresh) {
                    // A failed load-more gives back its page, but the counter never drops below 1.
                    page = page > 1? page - 1: page;
                }
            }

            @Override
            public void onNext(List<RoomWantedModel> obj) {
                fragment.onLoadCompleted(isRefresh);
                if (isRefresh) {
                    adapter.setData(obj);
                } else {
                    adapter.addData(obj);
                }
                // An empty load-more page switches off further loading and takes page back by one.
                if (!isRefresh &&  obj.isEmpty()) {
                    fragment.hasMoreData(false);
                    page --;
                }
            }
        });
    }
}
