// Stand-in for AppUpdater (com.github.javiersantos), which no package registry serves.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
