// Stand-in for Material SideSheetBehavior: only its sheet state is used.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** The sheet state (2 settling, 0 none). */
    public int d;
}
