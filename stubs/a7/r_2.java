/* Stand-in for Gson's UnsafeAllocator under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package a7;

public abstract class r_2 {
    /** The allocator in use: none is available here, so it always refuses. */
    public static final r_2 a = new r_2() {
        @Override
        public Object a(Class<?> type) {
            throw new UnsupportedOperationException("Cannot allocate " + type);
        }
    };

    public abstract Object a(Class<?> type) throws Exception;
}
