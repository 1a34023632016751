/*
 * Maps stored category and book titles to localized string resources, and converts between
 * language codes and display names using two string-array resources. The code and name arrays are
 * treated as parallel: a match found in one is returned from the same index of the other. Every
 * lookup reloads the arrays from Resources.
 */
package app;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;

import java.util.HashMap;

public class BookCategories {
    public static final String TAG = "h";

    /**
     * Keys are the stored category titles, and getBookTitle checks this map before bookNames.
     */
    public static HashMap<String, Integer> categoryNames = new HashMap<>();
    static {
        categoryNames.put("즐겨찾기", R.string.str_bookcat_favorites);
        categoryNames.put("초중고탈출", R.string.str_bookcat_schoolCuriculum);
        categoryNames.put("토익탈출", R.string.str_bookcat_toeic);
        categoryNames.put("토플탈출", R.string.str_bookcat_toefl);
        categoryNames.put("공무원편입", R.string.str_bookcat_others);
    }

    public static HashMap<String, Integer> bookNames = new HashMap<>();
    static {
        bookNames.put("내가 즐겨찾는 단어장", R.string.str_bookname_myFavorites);
        bookNames.put("내가 검색한 단어", R.string.str_bookname_mySearches);
        bookNames.put("초보탈출", R.string.str_bookname_elementarySchool);
        bookNames.put("중딩탈출", R.string.str_bookname_middleSchool);
        bookNames.put("수능탈출", R.string.str_bookname_highSchool);
        bookNames.put("토익900점 필수영단어", R.string.str_bookname_toeicBasic900);
        bookNames.put("시험에 꼭나오는 영단어", R.string.str_bookname_toeicEssential);
        bookNames.put("토플 필수편", R.string.str_bookname_toeflEssential);
        bookNames.put("필수어휘", R.string.str_bookname_additional1);
    }

    /**
     * Matching ignores case, and the result is null when the code is absent. For example, a code
     * found at index 2 of the codes array returns entry 2 of the names array, so the names array
     * must be at least as long as the codes array.
     */
    @Nullable
    public static String getLanguageName(Resources resources, String languageCode) {
        String[] names = getLanguageNames(resources);
        int index = indexOfLanguageCode(resources, languageCode);
        if (index < 0) {
            return null;
        }
        return names[index];
    }

    /**
     * Works like getLanguageName in reverse: a name matched without regard to case returns the
     * code at the same index, or null when nothing matches.
     */
    @Nullable
    public static String getLanguageCode(Resources resources, String languageName) {
        String[] codes = getLanguageCodes(resources);
        int index = indexOfLanguageName(resources, languageName);
        if (index < 0) {
            return null;
        }
        return codes[index];
    }

    /**
     * Returns the first matching index, so with duplicate codes the earliest one wins. Returns -1
     * when nothing matches.
     */
    public static int indexOfLanguageCode(Resources resources, String languageCode) {
        int index = 0;
        for (String item : getLanguageCodes(resources)) {
            if (item.equalsIgnoreCase(languageCode)) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public static String[] getLanguageCodes(Resources resources) {
        return resources.getStringArray(R.array.pref_language_codes);
    }

    public static int indexOfLanguageName(Resources resources, String languageName) {
        int index = 0;
        for (String item : getLanguageNames(resources)) {
            if (item.equalsIgnoreCase(languageName)) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public static String[] getLanguageNames(Resources resources) {
        return resources.getStringArray(R.array.pref_language_entries);
    }

    /**
     * A title found in neither map yields an empty string rather than null.
     */
    public static String getBookTitle(Context context, String category) {
        HashMap<String, Integer> mapNames = BookCategories.categoryNames.containsKey(category) ? BookCategories.categoryNames
                : (bookNames.containsKey(category) ? bookNames : null);
        String title = "";
        if (mapNames != null) {
            title = context.getString(mapNames.get(category));
        }
        return title;
    }
}
