// Stand-in for AppUpdater (com.github.javiersantos), which no package registry serves.
package com.github.javiersantos.appupdater.enums;

/**
 * The stand-in store fails only where it names no version.
 */
public enum AppUpdaterError {
    UPDATE_VARIES_BY_DEVICE
}
