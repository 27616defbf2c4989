package app.tv;

import androidx.lifecycle.f0_2;

import kotlin.jvm.functions.Function0;

import l8.p_2;
import Y7.f_2;

/**
 * Supplier whose branch is fixed by caseIndex at construction. getValue on the lazy owner is
 * called again on every invoke.
 */
public final class ViewModelStoreSupplier extends p_2 implements Function0 {

    /**
     * Only 0 to 14 have explicit cases. Any other value, including negatives and 15 or more, takes
     * the default branch.
     */
    public final int caseIndex;

    // Shared fields
    public final Object lazyOwner;

    public ViewModelStoreSupplier(f_2 lazyOwner, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.lazyOwner = lazyOwner;
    }

    // Even cases return the owner's h(); odd cases return f() of an androidx.lifecycle.j owner, else q0.a_2.b.
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 1: {
                // The lazy value must be an f0_2, or this cast throws ClassCastException.
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                // An owner that is not an androidx.lifecycle.j yields q0.a_2.b, so this branch
                // never returns null.
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 2:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 3: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 4:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 5: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 6:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 7: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 8:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 9: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 10:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 11: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 12:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            case 13: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
            case 14:
                return ((f0_2) ((f_2) lazyOwner).getValue()).h();
            // This matches the odd cases, so caseIndex 15 or -1 behaves like 1.
            default: {
                f0_2 owner = (f0_2) ((f_2) lazyOwner).getValue();
                androidx.lifecycle.j provider = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return provider != null ? provider.f() : q0.a_2.b;
            }
        }
    }
}
