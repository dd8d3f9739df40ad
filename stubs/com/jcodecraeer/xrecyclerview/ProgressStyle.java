/* Stand-in for the XRecyclerView library's ProgressStyle: the two indicator styles the app names
   (other callers pass the same values as the literals 22 and 25). */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {

    public static final int BallSpinFadeLoader = 22;
    public static final int Pacman = 25;
}
