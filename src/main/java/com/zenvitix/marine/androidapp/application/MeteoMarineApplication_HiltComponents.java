/*
 * Declares the dependency-injection component tree that Dagger builds for the app through Hilt.
 * SingletonC is the only @Component: it is scoped @Singleton and lives as long as the application.
 * Every other component here is a subcomponent, tied to its parent by a builder module that the
 * parent lists among its modules. The tree runs from SingletonC to ActivityRetainedC and ServiceC,
 * from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and
 * from FragmentC to ViewWithFragmentC. The injector interfaces a component implements decide which
 * application, activity or fragment classes it can inject, so a newly injected activity or
 * fragment must join the matching list.
 */
package com.zenvitix.marine.androidapp.application;

import com.zenvitix.marine.androidapp.activities.AbstractActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.activities.HomeActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.activities.SplashScreenActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.activities.map.SpotMapViewModel_HiltModules;
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.data.hilt.AppModule;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.fragments.CreateSpotFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.fragments.SemaphoreForecastFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.fragments.home.HomeFragmentViewModel_HiltModules;
import com.zenvitix.marine.androidapp.fragments.home.HomeFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.account.AccountFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinNewActivityViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinNewsFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.home.HomeActivityViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.home.HomeSpotFragmentViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.news.NewsActivity_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.news.NewsFragment_GeneratedInjector;
import com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl_HiltModules;
import com.zenvitix.marine.androidapp.ui.notifications.NotificationViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.register.RegisterViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.search.SearchViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.semaphore.SemaphoreForecastFragmentViewModel_HiltModules;
import com.zenvitix.marine.androidapp.ui.spot.create.CreateSpotFragmentViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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

/**
 * Outer holder of the nested types. The root SingletonC installs AppModule and
 * ApplicationContextModule, which binds the application Context. It also implements the builder
 * entry points that Hilt's managers use to reach the ActivityRetainedC and ServiceC builders.
 */
public final class MeteoMarineApplication_HiltComponents {
  /**
   * Private and empty, so the holder is not instantiated; only its nested types are used.
   */
  private MeteoMarineApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MeteoMarineApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC through ActivityRetainedCBuilderModule; Hilt keeps one instance across an
   * activity's configuration changes. It holds the KeyModule of each of the sixteen view models,
   * while ViewModelC holds their BindsModules. A view model must appear in both lists for
   * HiltViewModelFactory to recognise and build it. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          BulletinNewActivityViewModel_HiltModules.KeyModule.class,
          BulletinViewModel_HiltModules.KeyModule.class,
          CreateSpotFragmentViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          HomeSpotFragmentViewModel_HiltModules.KeyModule.class,
          InteractiveMapViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewsViewModelImpl_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SemaphoreForecastFragmentViewModel_HiltModules.KeyModule.class,
          PelneTroViewModel_HiltModules.KeyModule.class,
          SpotMapViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityRetainedComponentManager reaches this builder through SingletonC's entry
    // point, using the binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. HiltViewModelFactory builds one per view model it creates and
   * reads the view-model bindings from the BindsModules through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          BulletinNewActivityViewModel_HiltModules.BindsModule.class,
          BulletinViewModel_HiltModules.BindsModule.class,
          CreateSpotFragmentViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          HomeSpotFragmentViewModel_HiltModules.BindsModule.class,
          InteractiveMapViewModel_HiltModules.BindsModule.class,
          NewsViewModelImpl_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SemaphoreForecastFragmentViewModel_HiltModules.BindsModule.class,
          PelneTroViewModel_HiltModules.BindsModule.class,
          SpotMapViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits from ViewModelComponentBuilder the setter for the view model's SavedStateHandle,
    // which is called before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, one per activity instance. Only the nine activities whose injector
   * interfaces it implements can be injected. HiltWrapper_ActivityModule binds the Activity, and
   * the DefaultViewModelFactories entry point gives each activity its Hilt ViewModel factory.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AbstractActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      SpotMapActivity_GeneratedInjector,
      BulletinNewActivity_GeneratedInjector,
      AccountContentActivity_GeneratedInjector,
      ArticleActivity_GeneratedInjector,
      InteractiveMapActivity_GeneratedInjector,
      NewsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits activity(Activity) and build() from ActivityComponentBuilder, so the activity is
    // set before the component is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It installs no modules and implements no
   * injector, so no service is injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Takes the Service instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, one per fragment; only the eight fragments whose injectors it implements
   * can be injected. ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
   * FragmentEntryPoint supplies each fragment's default ViewModel factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AbstractFragment_GeneratedInjector,
      CreateSpotFragment_GeneratedInjector,
      SemaphoreForecastFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PelneTroFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      BulletinNewsFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Takes the Fragment through fragment(Fragment) before build().
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, for views attached directly to an activity; it
   * lists no injector, so it injects no view here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Takes the View through view(View) before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC, for views inside a fragment; like ViewC, it lists no injector.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Takes the View before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC; the subcomponents attribute makes ViewWithFragmentC a child of
   * FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder under the generic type through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager receives ViewC.Builder under the generic type through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view-model components hang from the activity-retained
   * parent rather than from ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityC's ActivityCreatorEntryPoint hands this builder, under the generic type, to
     * HiltViewModelFactory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager gets this builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager gets this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
