/*
 * Wires the leave-message screen: a Builder collects a LeaveMessagelActivityModule and two
 * upstream repository components, all three mandatory, and build() turns them into
 * javax.inject.Provider objects. The user and house repository providers feed the presenter
 * provider through the module, with no context, view or mapper involved. inject() fills a
 * LeaveMessageActivity with that presenter provider, and getPresenter() reads from it directly.
 * Each repository is requested from its component only when its provider's get() runs.
 */
package com.velnevia.miaolegebi.presentation.component;

import com.velnevia.miaolegebi.domain.component.HouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.UserRepositoryComponent;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.module.LeaveMessagelActivityModule;
import com.velnevia.miaolegebi.presentation.module.LeaveMessagelActivityModule_ProvidePresenterFactory;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.LeaveMessageActivity;
import com.velnevia.miaolegebi.presentation.view.activity.LeaveMessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLeaveMessageActivityComponent implements LeaveMessageActivityComponent {
  private Provider<IUserRepository> getUserRepositoryProvider;

  private Provider<IHouseRepository> getRentRepositoryProvider;

  private Provider<ILeaveMessageActivityPresenter> providePresenterProvider;

  private MembersInjector<LeaveMessageActivity> leaveMessageActivityMembersInjector;

  /**
   * build() is the only caller and runs its checks first; the assert applies only with JVM
   * assertions on.
   */
  private DaggerLeaveMessageActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both repository providers must exist before the presenter provider captures them.
   */
  private void initialize(final Builder builder) {

    // Copies the user repository component from the builder and calls getUserRepository() on each
    // get(), without caching.
    this.getUserRepositoryProvider =
        new Factory<IUserRepository>() {
          private final UserRepositoryComponent userRepositoryComponent =
              builder.userRepositoryComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = userRepositoryComponent.getUserRepository();
            // A null user repository fails here at request time, not in build().
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter for the house repository component, with the same lazy null check.
    this.getRentRepositoryProvider =
        new Factory<IHouseRepository>() {
          private final HouseRepositoryComponent houseRepositoryComponent =
              builder.houseRepositoryComponent;

          @Override
          public IHouseRepository get() {
            IHouseRepository provided = houseRepositoryComponent.getRentRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Argument order: module, then the user repository provider, then the house repository
    // provider.
    this.providePresenterProvider =
        LeaveMessagelActivityModule_ProvidePresenterFactory.create(
            builder.leaveMessagelActivityModule,
            this.getUserRepositoryProvider,
            this.getRentRepositoryProvider);

    // With a no-op supertype injector, the presenter provider is the only dependency passed to
    // this injector.
    this.leaveMessageActivityMembersInjector =
        LeaveMessageActivity_MembersInjector.create(
            MembersInjectors.<LeaveMessageActivity>noOp(), this.providePresenterProvider);
  }

  /**
   * The activity's injected presenter is unset until this call.
   */
  @Override
  public void inject(LeaveMessageActivity leaveMessageActivity) {
    leaveMessageActivityMembersInjector.injectMembers(leaveMessageActivity);
  }

  @Override
  public ILeaveMessageActivityPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private LeaveMessagelActivityModule leaveMessagelActivityModule;

    private UserRepositoryComponent userRepositoryComponent;

    private HouseRepositoryComponent houseRepositoryComponent;

    private Builder() {}

    /**
     * No module here has a default: any of the three left unset throws IllegalStateException.
     */
    public LeaveMessageActivityComponent build() {
      if (leaveMessagelActivityModule == null) {
        throw new IllegalStateException(
            "leaveMessagelActivityModule must be set");
      }
      if (userRepositoryComponent == null) {
        throw new IllegalStateException(
            "userRepositoryComponent must be set");
      }
      if (houseRepositoryComponent == null) {
        throw new IllegalStateException(
            "houseRepositoryComponent must be set");
      }
      return new DaggerLeaveMessageActivityComponent(this);
    }

    /**
     * Null is rejected at once with the field name; a second call replaces the first module.
     */
    public Builder leaveMessagelActivityModule(
        LeaveMessagelActivityModule leaveMessagelActivityModule) {
      if (leaveMessagelActivityModule == null) {
        throw new NullPointerException("leaveMessagelActivityModule");
      }
      this.leaveMessagelActivityModule = leaveMessagelActivityModule;
      return this;
    }

    public Builder userRepositoryComponent(UserRepositoryComponent userRepositoryComponent) {
      if (userRepositoryComponent == null) {
        throw new NullPointerException("userRepositoryComponent");
      }
      this.userRepositoryComponent = userRepositoryComponent;
      return this;
    }

    public Builder houseRepositoryComponent(HouseRepositoryComponent houseRepositoryComponent) {
      if (houseRepositoryComponent == null) {
        throw new NullPointerException("houseRepositoryComponent");
      }
      this.houseRepositoryComponent = houseRepositoryComponent;
      return this;
    }
  }
}
