/*
 * Dagger factory that builds a new DataManager through its injection constructor on each get()
 * call, pulling one instance from each of its three providers per call.
 */
package com.velnevia.miaolegebi.data;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<MiaolgbService> mgbServiceProvider;
  private final Provider<WeixinService> wxServiceProvider;
  private final Provider<IPreferenceOperator> preferenceOperatorProvider;
  
  public DataManager_Factory(Provider<MiaolgbService> mgbServiceProvider, Provider<WeixinService> wxServiceProvider, Provider<IPreferenceOperator> preferenceOperatorProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only noticed when get() dereferences it.
    assert mgbServiceProvider != null;
    this.mgbServiceProvider = mgbServiceProvider;
    assert wxServiceProvider != null;
    this.wxServiceProvider = wxServiceProvider;
    assert preferenceOperatorProvider != null;
    this.preferenceOperatorProvider = preferenceOperatorProvider;
  }

  /**
   * Calls each provider anew, so whether instances are reused is decided by the providers.
   */
  @Override public DataManager get() {  
    return new DataManager(mgbServiceProvider.get(), wxServiceProvider.get(), preferenceOperatorProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only forwards the three providers.
   */
  public static Factory<DataManager> create(Provider<MiaolgbService> mgbServiceProvider, Provider<WeixinService> wxServiceProvider, Provider<IPreferenceOperator> preferenceOperatorProvider) {  
    return new DataManager_Factory(mgbServiceProvider, wxServiceProvider, preferenceOperatorProvider);
  }
}
