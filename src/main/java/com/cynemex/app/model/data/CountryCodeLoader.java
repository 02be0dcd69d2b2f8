/*
 * Loads the country code list from a JSON asset and keeps it in a soft-referenced cache between
 * calls. The asset is read line by line, parsed by Gson as a map from a key to a list of codes,
 * then flattened into one list. A later call reuses the cached list unless the garbage collector
 * has cleared it, in which case the asset is read and parsed again. Any failure is printed and
 * yields an empty list, which is not cached.
 */
package com.cynemex.app.model.data;

import android.content.Context;
import android.content.res.AssetManager;

import com.cynemex.app.model.entity.CountryCode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.IOUtils;

public class CountryCodeLoader {
    public static final String COUNTRY_CODE_FILEPATH = "contry_code.json";

    /**
     * Soft reference, so the list can be dropped under memory pressure; both null and a cleared
     * reference mean reload.
     */
    private SoftReference<List<CountryCode>> cacheData;

    public List<CountryCode> loadCountryData(Context context) {
        if (cacheData != null && cacheData.get() != null) {
            return cacheData.get();
        }
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = assetManager.open(COUNTRY_CODE_FILEPATH);
            reader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(reader);
            // Lines are joined without their line breaks, which is harmless for JSON since breaks
            // are only whitespace.
            StringBuffer data = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
            }
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, List<CountryCode>>>() {
            }.getType();
            // The top-level keys are discarded; only the lists under them are kept.
            Map<String, List<CountryCode>> tempCountryCode = gson.fromJson(data.toString(), type);
            List<CountryCode> countryCodes = convertData(tempCountryCode);
            // convertData always returns a list, so the cache is set on every successful parse.
            if (countryCodes != null) {
                cacheData = new SoftReference<List<CountryCode>>(countryCodes);
            }
            return cacheData.get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(bufferedReader);
        }
        return new ArrayList<>();
    }

    /**
     * Concatenates every group's list in the map's iteration order; a code listed under two keys
     * appears twice.
     */
    private List<CountryCode> convertData(
            Map<String, List<CountryCode>> tempCountryCode) {
        List<CountryCode> countryCodes = new ArrayList<>();
        for (Map.Entry<String, List<CountryCode>> entry : tempCountryCode.entrySet()) {
            countryCodes.addAll(entry.getValue());
        }
        return countryCodes;
    }

}
