package lifecycle;

/** The state registry a StateProvider exposes (androidx.savedstate's SavedStateRegistry role). */
public class StateRegistry {
}
