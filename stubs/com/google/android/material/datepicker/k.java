/* Stand-in for material's MaterialCalendar under its shrunk name (the shrunk form is not in the served material jar), as app.dispatch.DispatchRunnable kind 4 scrolls its month list (f0). */
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k {
    public RecyclerView f0;
}
