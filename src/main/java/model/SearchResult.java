/*
 * Search hit read with Gson from the JSON keys "ID" and "content"; Lombok's @Data adds accessors,
 * equals and hashCode.
 */
package model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SearchResult {
    @SerializedName("ID") public Long id;
    @SerializedName("content") public String content;
}
