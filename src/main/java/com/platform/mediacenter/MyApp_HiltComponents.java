/*
 * Declares the app's Dagger dependency graph as a tree of Hilt components nested in one holder
 * class. SingletonC is the root; each small builder module at the bottom names one child component
 * and binds that child's builder under the matching Hilt builder interface. Installing such a
 * module in a component makes the child a subcomponent of it, giving the chain SingletonC →
 * ActivityRetainedC → ActivityC → FragmentC → ViewWithFragmentC, with ViewC under ActivityC,
 * ViewModelC under ActivityRetainedC and ServiceC under SingletonC. The entry-point interfaces
 * each component implements let Hilt's component managers fetch the child builders at runtime.
 */
package com.platform.mediacenter;

import com.platform.mediacenter.di.ApiModule;
import com.platform.mediacenter.di.DataStoreModule;
import com.platform.mediacenter.di.DatabaseModule;
import com.platform.mediacenter.di.NetworkModule;
import com.platform.mediacenter.di.NotificationModule;
import com.platform.mediacenter.viewmodel.CountryViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.DataStoreViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.DetailViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.DevicesViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.DownloadViewModel2_HiltModules;
import com.platform.mediacenter.viewmodel.DownloadViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.FavoriteViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.GenreViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.HomeViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.LiveTvViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.MoreItemViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.MovieViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.NetWorkViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.NotificationsViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.PaymentViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.PlayerViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.ProfileViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.SearchViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.SubscriptionViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.TvSeriesViewModel_HiltModules;
import com.platform.mediacenter.viewmodel.UserAccountViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApp_HiltComponents {
  /**
   * Only a namespace for the nested components and modules, so it is never instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Leaf component with no modules and no children; it becomes a child of FragmentC because
   * FragmentC installs ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child, and the ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager obtain
   * that builder from a fragment component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under ActivityC, through ViewCBuilderModule, used for views that are not
   * attached to a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each of the same 21 ViewModels whose KeyModule sits in
   * ActivityRetainedC. A new ViewModel needs an entry in both lists. Implementing
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the bindings from here.
   */
  @Subcomponent(
      modules = {
          CountryViewModel_HiltModules.BindsModule.class,
          DataStoreViewModel_HiltModules.BindsModule.class,
          DetailViewModel_HiltModules.BindsModule.class,
          DevicesViewModel_HiltModules.BindsModule.class,
          DownloadViewModel2_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          GenreViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LiveTvViewModel_HiltModules.BindsModule.class,
          MoreItemViewModel_HiltModules.BindsModule.class,
          MovieViewModel_HiltModules.BindsModule.class,
          NetWorkViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TvSeriesViewModel_HiltModules.BindsModule.class,
          UserAccountViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this builder as the ViewModelComponentBuilder, so asking for
    // that interface yields a builder for this component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of FragmentC and ViewC, through the two builder modules
   * listed here. Implementing MainActivity_GeneratedInjector is what lets MainActivity's fields be
   * injected from this component. The ViewModel factory entry points give the activity a factory
   * that resolves ViewModels through ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that outlives a single activity instance. It installs both
   * ActivityCBuilderModule and ViewModelCBuilderModule, so ActivityC and ViewModelC are siblings:
   * a ViewModel can use bindings from here and from SingletonC, but none from ActivityC.
   * SavedStateHandleModule and the lifecycle module provide the retained-level bindings ViewModels
   * rely on.
   */
  @Subcomponent(
      modules = {
          CountryViewModel_HiltModules.KeyModule.class,
          DataStoreViewModel_HiltModules.KeyModule.class,
          DetailViewModel_HiltModules.KeyModule.class,
          DevicesViewModel_HiltModules.KeyModule.class,
          DownloadViewModel2_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          GenreViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LiveTvViewModel_HiltModules.KeyModule.class,
          MoreItemViewModel_HiltModules.KeyModule.class,
          MovieViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NetWorkViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TvSeriesViewModel_HiltModules.KeyModule.class,
          UserAccountViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound as the ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Leaf component under SingletonC for services. ServiceComponentManager reaches its builder
   * through the entry point SingletonC implements.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          NotificationModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * An alias only, with no code run: a request for ViewWithFragmentComponentBuilder is served by
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC share
   * ActivityC as their parent.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, which is why ViewModelC cannot see activity
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, linking each activity component to the retained component
   * above it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; ActivityRetainedComponentManager gets this builder through the entry
   * point SingletonC implements.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
