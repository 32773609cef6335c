/*
 * Presents the user's own house listings in a fragment. createAdapter supplies the MyHouseAdapter,
 * and loadData fetches the list from the user repository. On refresh the adapter's contents are
 * replaced; on load-more they are appended. A page counter tracks the load-more position, and
 * onDestroy drops the fragment and adapter so late results are ignored.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;

import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.model.mapper.DataMapper;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.adapter.MyHouseAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyHouseFragment;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import java.util.List;

public class MyHouseFragmentPresenter implements IMyHouseFragmentPresenter {

    IMyHouseFragment fragment;
    IUserRepository userRepository;
    DataMapper dataMapper;
    Context context;
    MyHouseAdapter adapter;

    long page;
    long pageSize = 10;
    long pageCount;

    public MyHouseFragmentPresenter(Context context, IMyHouseFragment fragment, IUserRepository userRepository,
                                    DataMapper dataMapper) {
        this.context = context;
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.dataMapper = dataMapper;
    }

    @Override
    public void onDestroy() {
        fragment = null;
        adapter = null;
    }

    @Override
    public MyHouseAdapter createAdapter() {
        // Keeps the created adapter so loadData can fill it, which means loadData must not run
        // before this.
        return adapter = new MyHouseAdapter();
    }


    @Override
    public void loadData(final boolean isRefresh) {
        // A refresh resets page to 1 and pageCount to 0; a load-more advances page by one.
        if (isRefresh) {
            page = 1;
            pageCount = 0;
        } else {
            page += 1;
        }
        userRepository.getMyHouseList().subscribe(new SwaggerSubscriber<List<RoomSummaryModel>>() {
            @Override
            protected void onError(SwaggerApiException ex) {
                // Only the fragment is checked, because onDestroy clears it together with the
                // adapter, so one test covers both.
                if (fragment == null) {
                    return;
                }
                fragment.onLoadCompleted(isRefresh);
                fragment.hasMoreData(false);
                fragment.showToastMsg(ex.getErrMsg());
                // Undoes the load-more advance on failure but stops at 1: page 4 returns to 3.
                if (!isRefresh) {
                    page = page > 1? page - 1: page;
                }
            }

            @Override
            public void onNext(List<RoomSummaryModel> obj) {
                if (fragment == null) {
                    return;
                }
                fragment.onLoadCompleted(isRefresh);
                if (isRefresh) {
                    adapter.setData(obj);
                } else {
                    adapter.addData(obj);
                }
                // An empty load-more result marks the list as finished and steps page back, for
                // example from 3 to 2.
                if (!isRefresh &&  obj.isEmpty()) {
                    fragment.hasMoreData(false);
                    page --;
                }

            }
        });
    }
}
