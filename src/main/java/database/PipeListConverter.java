package database;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts list of string type to single string and vice versa and stored as a single string in
 * the room database.
 */
public class PipeListConverter {
    public static final String TAG = "b";

    @TypeConverter
    public String join(List<String> words) {
        // Items must not contain "|", or split returns them as extra items. Guava's Joiner throws
        // on null elements.
        return Joiner.on("|").join(words);
    }

    @TypeConverter
    public List<String> split(String joined) {
        if (!TextUtils.isEmpty(joined)) {
            // The brackets escape "|", which is alternation in a regex. Trailing empty items are
            // dropped, so [a, ""] reads back as [a].
            return Arrays.asList(joined.split("[|]"));
        }
        return new ArrayList<>();
    }
}
