/*
 * Resource id constants for views used by the immersion bar code, set once in the static
 * initializer; the private constructor keeps the class from being instantiated.
 */
package com.gyf.immersionbar;

public final class R$id {
    public static final int action_bar_container;
    public static final int immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view;
    public static final int immersion_status_bar_view;

    static {
        action_bar_container = 2131230781;
        immersion_fits_layout_overlap = 2131231079;
        immersion_navigation_bar_view = 2131231080;
        immersion_status_bar_view = 2131231081;
    }

    private R$id() {
    }
}
