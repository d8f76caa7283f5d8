/*
 * Holds a single public int constant, translations_default, for other code to reference.
 */
package pl.galverex.android.i18n;

public final class TranslationIds {
  public static final int translations_default = 2131886086;
}
