/*
 * Gives the first locale of the current resource configuration. From API level N on it reads the
 * locale list; before that it reads the single locale field.
 */
package com.e.Perfectmatka.Utility;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleManager {

    /**
     * The locale the resources are shown in.
     */
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }
}
