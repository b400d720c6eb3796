// Stand-in for the ad SDK's ad server (the ad SDK is not to be had here). It serves ads from the
// properties file named by the system property mimo.inventory, else stubs/mimo-inventory.properties:
// one line a position id, "<pos>=<title>|<description>|<brand>|<image url>,<image url>".
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

public class AdInventory {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String posId;
    public final String title;
    public final String description;
    public final String brand;
    public final List<String> imageUrls;

    private AdInventory(String posId, String[] fields) {
        this.posId = posId;
        title = fields[0];
        description = fields[1];
        brand = fields[2];
        imageUrls = fields[3].isEmpty() ? Collections.<String>emptyList() : Arrays.asList(fields[3].split(","));
    }

    /**
     * Answers on the main thread, as the SDK's requests do: the position's ad, or an error when the
     * file can't be read or has no line for it.
     */
    public static void load(final String posId, final Consumer<AdInventory> loaded, final Consumer<MMAdError> failed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Properties ads = new Properties();
                String file = System.getProperty("mimo.inventory", "stubs/mimo-inventory.properties");
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    ads.load(in);
                } catch (IOException e) {
                    failed.accept(new MMAdError(MMAdError.INVENTORY_ERROR, "inventory unreadable: " + e.getMessage()));
                    return;
                }
                String line = ads.getProperty(posId);
                if (line == null)
                    failed.accept(new MMAdError(MMAdError.NO_FILL, "no ad for " + posId));
                else
                    loaded.accept(new AdInventory(posId, (line + "|||").split("\\|", -1)));
            }
        });
    }
}
