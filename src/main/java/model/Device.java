/*
 * Gson data holder whose JSON keys match the field names. Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Device {
    @SerializedName("result") public String result;
    @SerializedName("payload") public String payload;
    @SerializedName("uuid") public String uuid;
    @SerializedName("model") public String model;
}
