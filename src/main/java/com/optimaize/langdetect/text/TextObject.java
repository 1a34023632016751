package com.optimaize.langdetect.text;

import com.google.common.annotations.Beta;
import com.optimaize.langdetect.cybozu.util.CharNormalizer;

import java.io.IOException;
import java.io.Reader;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a text to detect language with. Many mutator methods. Use this to collect the text from your application.
 *
 * Use this class for mutating, then use {@link #toString()} to get the resulting text. This returns a string normalized
 * so that it can be immediately fed into the detector.
 */
@Beta
public class TextObject implements CharSequence, Appendable {

    //will be applied to appended texts. The actually contained text has been filtered.
    private final @NotNull TextFilter textFilter;

    /**
     * Zero means no length limit. Any positive value caps the stored, normalized text.
     */
    private final int maxTextLength;
    private final @NotNull StringBuilder stringBuilder;

    public TextObject(@NotNull TextFilter textFilter, int maxTextLength) {
        this.textFilter = textFilter;
        this.maxTextLength = maxTextLength;
        stringBuilder = new StringBuilder();
    }

    public TextObject append(Reader reader) throws IOException {
        char[] buf = new char[1024];
        // Reading stops once the reader reports not ready, its end is read or the cap is reached.
        // Each 1024-char chunk is filtered and trimmed by append(CharSequence).
        while (reader.ready() && (maxTextLength==0 || stringBuilder.length()<maxTextLength)) {
            int amount = reader.read(buf);
            if (amount == -1) {
                break;
            }
            String chunk = String.valueOf(buf, 0, amount);
            append(chunk);
        }
        return this;
    }

    @Override
    public TextObject append(CharSequence chunk) {
        // Once the cap is reached, further input is dropped before filtering.
        if (maxTextLength>0 && stringBuilder.length()>=maxTextLength) {
            return this;
        }

        chunk = textFilter.filter(chunk);

        // Seeded from the last stored char so that a space at the end of one chunk and the start
        // of the next collapses across the boundary.
        char prevNormalized = 0;
        if (stringBuilder.length() > 0) {
            prevNormalized = stringBuilder.charAt(stringBuilder.length() - 1);
        }

        // May stop part-way through a chunk, so the stored length never exceeds maxTextLength.
        for (int i = 0; i < chunk.length() && (maxTextLength == 0 || stringBuilder.length() < (maxTextLength)); i++) {
            char consideredChar = chunk.charAt(i);
            char c = CharNormalizer.normalize(consideredChar);
            // Runs of normalized spaces collapse to one: "a   b" is stored as "a b". A single
            // leading space is kept because prevNormalized starts at 0.
            if (c!=' ' || prevNormalized!=' ') {
                stringBuilder.append(c);
            }
            prevNormalized = c;
        }
        return this;
    }

    @Override
    public Appendable append(char c) throws IOException {
        // Routed through append(CharSequence) so the filter, normalization and cap apply to single
        // chars too.
        return append(Character.toString(c));
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) throws IOException {
        return append(csq.subSequence(start, end));
    }

    @Override
    public char charAt(int index) {
        return stringBuilder.charAt(index);
    }

    @Override
    public int length() {
        return stringBuilder.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return stringBuilder.subSequence(start, end);
    }

    @Override
    public @NotNull String toString() {
        return stringBuilder.toString();
    }
}
