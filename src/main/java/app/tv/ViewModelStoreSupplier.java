/*
 * Supplies either a ViewModelStore or CreationExtras from a lazily resolved owner, with the kind
 * chosen by caseIndex. The index is fixed at construction, and invoke switches on it on every
 * call. Each branch calls getValue on the Lazy, so the owner is created on first use and reused
 * afterwards. Suppliers built over the same Lazy therefore read from the same owner instance, one
 * returning its store and another its extras.
 */
package app.tv;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke. Values 0 through 14 reach their own case; any other value,
     * negative or above 14, runs default.
     */
    public final int caseIndex;

    // Shared fields
    public final Object lazyOwner;

    /**
     * The Lazy is stored as Object, so every branch casts it back to Lazy before calling getValue.
     * A null argument makes every invoke throw NullPointerException.
     */
    public ViewModelStoreSupplier(Lazy lazyOwner, int caseIndex) {
        // Arity zero: invoke takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.lazyOwner = lazyOwner;
    }

    // Even cases return the owner's view-model store; odd cases return the owner's default creation extras, else the empty extras.
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Forcing the Lazy here may run its initializer on the first call; a value that is
                // not a ViewModelStoreOwner fails the cast.
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 1: {
                // The lazy value must be an ViewModelStoreOwner, or this cast throws ClassCastException.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                // The instanceof test keeps plain owners from failing a second cast; they get null
                // here instead.
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // An owner without default view-model factory yields the empty extras, so this branch
                // never returns null.
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                // Cases 2, 4, 6, 8, 10, 12 and 14 repeat case 0 exactly, so a change to how the
                // store is fetched must be made in all eight.
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 3: {
                // Cases 3, 5, 7, 9, 11 and 13 repeat case 1. For example, caseIndex 7 over an
                // owner without a default factory returns CreationExtras.Empty.INSTANCE.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) lazyOwner).getValue()).getViewModelStore();
            // Default catches every index outside 0 to 14 and returns extras. So caseIndex 16,
            // though even, yields CreationExtras rather than a store, and so do 15 and -1.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return provider != null ? provider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
