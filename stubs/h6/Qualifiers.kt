/* Stand-in for Firebase's executor qualifier annotations (@Background a_2, @Blocking c_2, @Lightweight b_2,
   @UiThread d_2) under their shrunk names (not served here), as app.executor.ExecutorComponentFactory names them. */
package h6

annotation class a_2

annotation class b_2

annotation class c_2

annotation class d_2
