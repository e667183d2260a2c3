// Plain stand-in for the runtime library's translation support: no translation files ship.
package org.colos.ejs.library.utils;

/**
 * Translation support of a simulation; no translation is loaded.
 */
public class TranslatorUtil {
}
