// Stand-in for AppUpdater (com.github.javiersantos), which no package registry serves.
package com.github.javiersantos.appupdater.enums;

/**
 * The stand-in store never fails, so it names no error.
 */
public enum AppUpdaterError {
}
