/*
 * Null-or-empty check for strings; whitespace such as " " counts as non-empty.
 */
package sge.aladdin.requester.utils;

public class Validator {

    public static boolean isNullEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
