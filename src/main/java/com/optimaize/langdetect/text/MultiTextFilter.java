/*
 * Applies TextFilters in list order, each one receiving the previous filter's output.
 */
package com.optimaize.langdetect.text;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chains multiple TextFilters to one filter.
 */
public class MultiTextFilter implements TextFilter {

    private final @Nullable List<TextFilter> filters;

    public MultiTextFilter(@NotNull List<TextFilter> filters) {
        // An empty list is stored as null, so filter then returns text.toString() unchanged;
        // otherwise a copy is kept that later changes to the caller's list don't affect.
        this.filters = filters.isEmpty() ? null : ImmutableList.copyOf(filters);
    }

    @Override
    public String filter(CharSequence text) {
        List<TextFilter> filters = this.filters;
        String str = text.toString();
        if (filters!=null) {
            for (TextFilter filter : this.filters) {
                str = filter.filter(str);
            }
        }
        return str;
    }

}
