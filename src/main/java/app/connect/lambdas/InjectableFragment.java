/*
 * Base fragment that connects its two concrete screens to Hilt dependency injection. On attach it
 * wraps the host context in a Hilt context wrapper, then fills the screen's injectionContainer
 * field from the component once. The screen kind decides which screen class this is cast to and
 * which component type the injection reads. The component manager is created lazily under a lock.
 * getContext and the layout inflater both return Hilt-wrapped contexts, so views and view models
 * resolve through the same component.
 */
package app.connect.lambdas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import buffers.InjectionContainer;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.remote.actions.RemoteControlComponent;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.Unit;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Monitor for the double-checked creation in generatedComponent. The volatile componentManager
     * makes the created instance visible to other threads.
     */
    public final Object componentLock = new Object();
    /**
     * Read from the base context when the wrapper is first built. It lets getContext keep
     * returning the wrapper after the base context has gone null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Guards injectFragment so the injection container is set only once, even though both onAttach
     * overloads call it.
     */
    public boolean injectionDone = false;
    /**
     * Built on the first attach and then kept, so the context check at the next attach can compare
     * activities.
     */
    public ContextWrapper injectedContextWrapper = null;
    // 0 selects the device-connect screen, any other value the remote-control screen.
    public final int screenKind;

    public InjectableFragment(Unit unit, int screenKind) {
        super(unit);
        this.screenKind = screenKind;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper injectedContextWrapper = this.injectedContextWrapper;
        // Once a wrapper exists, attaching to a different activity fails here, because the cached
        // wrapper is tied to the first context.
        Preconditions.checkState(injectedContextWrapper == null || FragmentComponentManager.findActivity(injectedContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        switch (this.screenKind) {
            case 0:
                injectHiltContext();
                break;
            default:
                injectRemoteHiltContext();
                break;
        }
        // Injection follows wrapper creation, so generatedComponent runs while a context is
        // attached.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt context wrapper so views inflated for this fragment
        // can resolve their injections from it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment are created
        // through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs only while no wrapper exists. Later calls keep the first wrapper and the first flag
     * value.
     */
    public void injectHiltContext() {
        if (this.injectedContextWrapper == null) {
            this.injectedContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as injectHiltContext. It is chosen for any kind other than 0, so the
     * remote-control screen builds its wrapper here.
     */
    public void injectRemoteHiltContext() {
        if (this.injectedContextWrapper == null) {
            this.injectedContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the fix flag is disabled. In that case it goes
        // on and returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        switch (this.screenKind) {
            case 0:
                injectHiltContext();
                break;
            default:
                injectRemoteHiltContext();
                break;
        }
        return this.injectedContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        switch (this.screenKind) {
            case 0:
                injectHiltContext();
                break;
            default:
                injectRemoteHiltContext();
                break;
        }
        injectFragment();
    }

    /**
     * Casts this to the screen class that matches the kind. A subclass whose kind does not match
     * its class fails with ClassCastException at this point.
     */
    public final void injectFragment() {
        switch (this.screenKind) {
            case 0:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // generatedComponent creates the component on first use. The container comes
                    // from the singleton component's dependency provider.
                    DeviceConnectFragment_GeneratedInjector injector = (DeviceConnectFragment_GeneratedInjector) generatedComponent();
                    ((DeviceConnectScreen) this).injectionContainer = (InjectionContainer) ((FragmentComponentImpl) injector).singletonComponent.dependencyProvider.get();
                }
                return;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Same one-time guard as kind 0, but the component is read as a
                    // RemoteControlComponent and the result is stored on the remote-control
                    // screen.
                    RemoteControlComponent component = (RemoteControlComponent) generatedComponent();
                    ((RemoteControlScreen) this).injectionContainer = (InjectionContainer) ((FragmentComponentImpl) component).singletonComponent.dependencyProvider.get();
                }
                return;
        }
    }
}
