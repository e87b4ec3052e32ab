package sge.aladdin.requester.utils.language;

import java.util.Map;

import sge.aladdin.requester.utils.Validator;

/**
 * The app's translated labels, keyed by the entry name of the string resource each translates.
 */
public class LanguageHelper {

    private Map<String, String> translations;

    public LanguageHelper(Map<String, String> translations) {
        this.translations = translations;
    }

    /** The translation stored under key, or fallback when there is none. */
    public String getStringTrn(String key, String fallback) {
        String translation = translations.get(key);
        return Validator.isNullEmpty(translation) ? fallback : translation;
    }
}
