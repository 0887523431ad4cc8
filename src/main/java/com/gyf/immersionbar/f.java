/*
 * Shared single observer of the system setting navigationbar_is_min. c(application) registers it
 * once with the application's content resolver, and a and d add and remove listeners. onChange
 * reads the setting and passes each listener whether the bar is shown. Change callbacks arrive on
 * the main thread.
 */
package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Watches the "navigationbar_is_min" system setting and notifies the registered listeners.
 */
final class f extends ContentObserver {
    // application
    private Application b_3;
    // listeners
    private ArrayList<i> a;
    // whether the observer is registered
    private Boolean c = false;

    /**
     * Holder class: the single instance is created when b() first touches it, under the JVM's
     * thread-safe class initialization.
     */
    private static class b {
        private static final f a = new f();

        private b() {
        }
    }

    static f b() {
        return b.a;
    }

    void a(i listener) {
        if (listener != null) {
            if (this.a == null) {
                this.a = new ArrayList<>();
            }
            // Duplicates are skipped, so each listener is called once per change.
            if (!this.a.contains(listener)) {
                this.a.add(listener);
            }
        }
    }

    void c(Application application) {
        this.b_3 = application;
        // The application is stored even when registration is skipped; the c flag stops a second
        // registration, and changes to descendants of the URI are observed too.
        if (Build.VERSION.SDK_INT >= 17 && application != null && application.getContentResolver() != null && !this.c.booleanValue()) {
            Uri navigationBarIsMin = Settings.System.getUriFor("navigationbar_is_min");
            if (navigationBarIsMin != null) {
                this.b_3.getContentResolver().registerContentObserver(navigationBarIsMin, true, this);
                this.c = true;
            }
        }
    }

    void d(i listener) {
        if (listener != null && this.a != null) {
            this.a.remove(listener);
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        boolean shown;
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT >= 17 && this.b_3 != null && this.b_3.getContentResolver() != null && this.a != null && !this.a.isEmpty()) {
            // A missing setting reads as 0, meaning shown; only the value 1 reports the bar as not
            // shown.
            if (Settings.System.getInt(this.b_3.getContentResolver(), "navigationbar_is_min", 0) == 1) {
                shown = false;
            } else {
                shown = true;
            }
            Iterator<i> it = this.a.iterator();
            while (it.hasNext()) {
                it.next().a(shown);
            }
        }
    }

    private f() {
        super(new Handler(Looper.getMainLooper()));
    }
}
