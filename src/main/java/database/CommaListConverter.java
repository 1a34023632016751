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
public class CommaListConverter {
    public static final String TAG = "a";

    @TypeConverter
    public String join(List<String> words) {
        // Items must not contain commas, or split returns them as extra items. Guava's Joiner
        // throws on null elements.
        return Joiner.on(",").join(words);
    }

    @TypeConverter
    public List<String> split(String joined) {
        // Null or "" reads back as an empty list. An empty list or [""] both round-trip to empty.
        if (!TextUtils.isEmpty(joined)) {
            return Arrays.asList(joined.split("[,]"));
        }
        return new ArrayList<>();
    }
}
