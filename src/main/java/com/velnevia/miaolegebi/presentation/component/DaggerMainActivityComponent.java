/*
 * Assembles MainActivity's dependencies from a MainActivityModule, two upstream components (one
 * for houses, one for users) and a PreferenceOperatorModule. initialize creates a house repository
 * provider and a presenter provider built from the activity view, context, user repository and
 * preference operator. The members injector hands both the repository and the presenter to a
 * MainActivity. getInject and getPresenter expose the same two providers directly. The Builder
 * requires the module and both upstream components, and defaults only the preference module.
 */
package com.velnevia.miaolegebi.presentation.component;

import android.content.Context;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule;
import com.velnevia.miaolegebi.data.preference.module.PreferenceOperatorModule_ProvidePreferenceOperatorFactory;
import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule_ProvideContextFactory;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule_ProvideMainActivityFactory;
import com.velnevia.miaolegebi.presentation.module.MainActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMainActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity;
import com.velnevia.miaolegebi.presentation.view.activity.MainActivity_MembersInjector;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMainActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<IMainActivity> provideMainActivityProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPreferenceOperator> providePreferenceOperatorProvider;

  private Provider<IMainActivityPresenter> providePresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * build() is the only caller and passes a non-null Builder; the assert is checked only when
   * assertions are enabled.
   */
  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The house repository provider feeds only the members injector and getInject, so it can come
   * first. provideContextProvider must precede the preference and presenter providers, and all of
   * them must precede the injector, because each create call captures the references it is given.
   */
  private void initialize(final Builder builder) {

    // Keeps the builder's HouseRepositoryComponent and calls its getRentRepository on every get(),
    // so no repository instance is held here.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            // Turns a null from the house component into an immediate NPE instead of passing it
            // on.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        MainActivityModule_ProvideMainActivityFactory.create(builder.mainActivityModule);

    this.provideContextProvider =
        MainActivityModule_ProvideContextFactory.create(builder.mainActivityModule);

    // Same pattern for users: the captured UserRepositoryComponent is asked for the repository on
    // each get().
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            // A null user repository stops here before the presenter factory can receive it.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providePreferenceOperatorProvider =
        PreferenceOperatorModule_ProvidePreferenceOperatorFactory.create(
            builder.preferenceOperatorModule, provideContextProvider);

    // The context reaches the presenter twice: directly as an argument, and indirectly through the
    // preference operator provider built from it.
    this.providePresenterProvider =
        MainActivityModule_ProvidePresenterFactory.create(
            builder.mainActivityModule,
            provideMainActivityProvider,
            provideContextProvider,
            getUserRepositoryProvider,
            providePreferenceOperatorProvider);

    // After the no-op slot for inherited members, the injector takes the house repository provider
    // and the presenter provider, so a MainActivity receives a repository alongside its presenter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            getRentRepositoryProvider,
            providePresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public IHouseRepository getInject() {
    return getRentRepositoryProvider.get();
  }

  @Override
  public IMainActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private HouseRepositoryComponent houseRepositoryComponent;

    private UserRepositoryComponent userRepositoryComponent;

    private PreferenceOperatorModule preferenceOperatorModule;

    private Builder() {}

    /**
     * Checks run in order: the module, then the preference default, then houses, then users. With
     * both upstream components missing, only the house message is thrown. A missing
     * PreferenceOperatorModule is filled with a no-argument instance instead of failing.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException("mainActivityModule must be set");
      }
      if (preferenceOperatorModule == null) {
        this.preferenceOperatorModule = new PreferenceOperatorModule();
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException("houseRepositoryComponent must be set");
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException("userRepositoryComponent must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Each setter throws an NPE naming its argument on null and returns the Builder; repeated
     * calls keep the last value.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      if (mainActivityModule == null) {
        throw new NullPointerException("mainActivityModule");
      }
      this.mainActivityModule = mainActivityModule;
      return this;
    }

    public Builder preferenceOperatorModule(PreferenceOperatorModule preferenceOperatorModule) {
      if (preferenceOperatorModule == null) {
        throw new NullPointerException("preferenceOperatorModule");
      }
      this.preferenceOperatorModule = preferenceOperatorModule;
      return this;
    }

    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
      return this;
    }

    public Builder userRepositoryComponent(UserRepositoryComponent userRepositoryComponent) {
      if (userRepositoryComponent == null) {
        throw new NullPointerException("userRepositoryComponent");
      }
      this.userRepositoryComponent = userRepositoryComponent;
      return this;
    }
  }
}
