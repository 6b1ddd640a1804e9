/*
 * Declares the app's dependency-injection component tree as Dagger components nested in one holder
 * class, with SingletonC at the root. Each parent installs a small builder module whose
 * subcomponents attribute makes a child reachable, so the tree runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each component also
 * extends entry-point interfaces that Hilt's component managers use to pull the child builder out
 * of a live parent instance, so a child can only be built after its parent exists. Activities,
 * fragments and the application get their fields through the injector interfaces that the matching
 * component implements.
 */
package com.telnelio.digitalplannerapp;

import com.telnelio.digitalplanner.draw.ui.panel.ToolsPanelFragment_GeneratedInjector;
import com.telnelio.digitalplanner.draw.ui.panel.ToolsTabletPanelFragment_GeneratedInjector;
import com.telnelio.digitalplanner.draw.ui.panel.ToolsViewModel_HiltModules;
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtBottomSheetFragment_GeneratedInjector;
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel_HiltModules;
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickerViewModel_HiltModules;
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickersDialogBottomSheet_GeneratedInjector;
import com.telnelio.digitalplannerapp.analytics.di.AnalyticsModule;
import com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalViewModel_HiltModules;
import com.telnelio.digitalplannerapp.common.di.DispatcherModule;
import com.telnelio.digitalplannerapp.core.storage.di.StorageModule;
import com.telnelio.digitalplannerapp.data.di.DataModule;
import com.telnelio.digitalplannerapp.database.di.DaoModule;
import com.telnelio.digitalplannerapp.database.di.DatabaseModule;
import com.telnelio.digitalplannerapp.draw.ui.DrawFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.draw.ui.DrawViewModel_HiltModules;
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseDialogVBFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseViewModel_HiltModules;
import com.telnelio.digitalplannerapp.inspiration.ui.Detail.InspirationDetailBottomSheetFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.inspiration.ui.Detail.InspirationDetailDialogFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel_HiltModules;
import com.telnelio.digitalplannerapp.inspiration.ui.SendWork.SendWorkBottomSheetFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.inspiration.ui.SendWork.SendWorkDialogFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.JournalsFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.JournalsViewModel_HiltModules;
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesDialogFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesViewModel_HiltModules;
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.JournalTemplatesDialogFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.JournalTemplatesFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.JournalTemplatesViewModel_HiltModules;
import com.telnelio.digitalplannerapp.network.di.NetworkModule;
import com.telnelio.digitalplannerapp.offer.ui.OfferFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.page.ui.PageFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.page.ui.PageViewModel_HiltModules;
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogVBFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogViewModel_HiltModules;
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageMenuViewModel_HiltModules;
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageSelectedMenuBottomSheetFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateDialogVBFragment_GeneratedInjector;
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateViewModel_HiltModules;
import com.telnelio.digitalplannerapp.settings.ui.SettingsViewModel_HiltModules;
import com.telnelio.digitalplannerapp.ui.MainActivity_GeneratedInjector;
import com.telnelio.digitalplannerapp.ui.MainViewModel_HiltModules;
import com.telnelio.monetization.StoreModule;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the components and modules below; the private constructor keeps
 * it from being instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Leaf component for a view created inside a fragment; it installs no modules, so it sees only
   * bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC hands out this builder through ViewWithFragmentComponentBuilderEntryPoint, which
     * ViewComponentManager uses after the view is supplied and before build is called.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per injected fragment, created as a child of the hosting ActivityC. Each
   * fragment's injection step casts this component to its own injector interface, so a fragment
   * left out of the implements list cannot be injected. FragmentEntryPoint gives these fragments a
   * default ViewModel factory that routes through Hilt.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements ToolsPanelFragment_GeneratedInjector,
      ToolsTabletPanelFragment_GeneratedInjector, 
      AiArtBottomSheetFragment_GeneratedInjector, 
      StickersDialogBottomSheet_GeneratedInjector, 
      ChooseJournalFragment_GeneratedInjector, 
      DrawFragment_GeneratedInjector, 
      EmptyPageChooseDialogVBFragment_GeneratedInjector, 
      InspirationDetailBottomSheetFragment_GeneratedInjector, 
      InspirationDetailDialogFragment_GeneratedInjector, 
      InspirationFragment_GeneratedInjector, 
      SendWorkBottomSheetFragment_GeneratedInjector, 
      SendWorkDialogFragment_GeneratedInjector, 
      JournalsFragment_GeneratedInjector, 
      JournalPagesDialogFragment_GeneratedInjector, 
      JournalPagesFragment_GeneratedInjector, 
      JournalTemplatesDialogFragment_GeneratedInjector, 
      JournalTemplatesFragment_GeneratedInjector, 
      OfferFragment_GeneratedInjector, 
      PageFragment_GeneratedInjector, 
      PageAddDialogVBFragment_GeneratedInjector, 
      PageSelectedMenuBottomSheetFragment_GeneratedInjector, 
      ChoosePageTemplateDialogVBFragment_GeneratedInjector, 
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
       GeneratedComponent {
    // FragmentComponentManager obtains this builder from ActivityC through
    // FragmentComponentBuilderEntryPoint, which is why ActivityCBuilderModule must expose
    // FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for a view hosted directly by an activity rather than a fragment; with no modules of
   * its own it only inherits ActivityC bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ActivityC returns this builder through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A fresh instance is built for each ViewModel that HiltViewModelFactory creates. Each
   * BindsModule adds one view model to a map keyed by class, and ViewModelFactoriesEntryPoint lets
   * the factory read that map. The 16 view models listed here are the same 16 whose KeyModules sit
   * in ActivityRetainedC, and the two lists must stay in step. A view model with a key but no
   * binding has nothing to construct it, and one with a binding but no key is never routed to
   * Hilt.
   */
  @Subcomponent(
      modules = {
          AiArtViewModel_HiltModules.BindsModule.class,
          ChooseJournalViewModel_HiltModules.BindsModule.class,
          ChoosePageTemplateViewModel_HiltModules.BindsModule.class,
          DrawViewModel_HiltModules.BindsModule.class,
          EmptyPageChooseViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InspirationViewModel_HiltModules.BindsModule.class,
          JournalPagesViewModel_HiltModules.BindsModule.class,
          JournalTemplatesViewModel_HiltModules.BindsModule.class,
          JournalsViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PageAddDialogViewModel_HiltModules.BindsModule.class,
          PageMenuViewModel_HiltModules.BindsModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StickerViewModel_HiltModules.BindsModule.class,
          ToolsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory seeds this builder, including the SavedStateHandle, for each request
    // before calling build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per injected activity; MainActivity is the only activity injector listed. The
   * FragmentC and ViewC builder modules make this component their parent, and
   * HiltWrapper_ActivityModule contributes the activity-level bindings. The ActivityEntryPoint and
   * the default-factories module let the activity's default ViewModel factory go through Hilt. The
   * creator entry point lets that factory reach the ViewModelC builder from here.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, 
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,  GeneratedComponent {
    // ActivityComponentManager fetches this builder from ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint and passes in the activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes of one activity, so anything scoped to it survives a
   * rotation. The KeyModules together form the set of view model classes that Hilt may create.
   * HiltViewModelFactory checks a requested class against this set before building a ViewModelC.
   * The lifecycle module and entry point expose the retained lifecycle so its cleanup can run when
   * the activity finishes for good.
   */
  @Subcomponent(
      modules = {
          AiArtViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          ChooseJournalViewModel_HiltModules.KeyModule.class,
          ChoosePageTemplateViewModel_HiltModules.KeyModule.class,
          DrawViewModel_HiltModules.KeyModule.class,
          EmptyPageChooseViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InspirationViewModel_HiltModules.KeyModule.class,
          JournalPagesViewModel_HiltModules.KeyModule.class,
          JournalTemplatesViewModel_HiltModules.KeyModule.class,
          JournalsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PageAddDialogViewModel_HiltModules.KeyModule.class,
          PageMenuViewModel_HiltModules.KeyModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StickerViewModel_HiltModules.KeyModule.class,
          ToolsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
       GeneratedComponent {
    // SingletonC exposes this builder through ActivityRetainedComponentBuilderEntryPoint, so a
    // retained component can be created only from the application-level component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for an Android service; it installs no modules, so its graph is only what SingletonC
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder from SingletonC through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DaoModule.class,
          DataModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          StorageModule.class,
          StoreModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, 
      // Interface to be injected in the Hilt generated component for App.
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
       GeneratedComponent {
  }

  /**
   * Registers ViewWithFragmentC as a child of whichever component installs this module, which is
   * FragmentC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the concrete builder to Hilt's generic builder type so entry points can return it
     * without naming this class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes each FragmentC a child of an activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint return the generic FragmentComponentBuilder type
     * that FragmentComponentManager expects.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside the fragment builder, so views hosted directly by an activity
   * get a child of that activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes the builder as ViewComponentBuilder, the type ViewComponentManager asks for.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC can use retained-scoped bindings but not
   * activity or fragment ones.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory the generic builder type through the activity creator entry
     * point.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; a new ActivityC is built under the same retained parent each
   * time the activity is recreated.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Provides the ActivityComponentBuilder that ActivityRetainedC returns through its entry
     * point.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the application
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to ActivityRetainedComponentBuilder for the singleton-level entry
     * point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service components share the application-wide singletons.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the concrete service builder to the ServiceComponentBuilder type that
     * ServiceComponentManager requests.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
