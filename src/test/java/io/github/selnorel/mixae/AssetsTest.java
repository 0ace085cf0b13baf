package io.github.selnorel.mixae;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class AssetsTest {
    private static URL resource(String path) {
        URL url = AssetsTest.class.getClassLoader().getResource(path);
        assertNotNull(url, "missing " + path);
        return url;
    }

    private static JsonObject json(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(resource(path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // "mixae:item/x" -> assets/mixae/<folder>/item/x<ending>
    private static void assertAsset(String id, String folder, String ending) {
        String[] parts = id.split(":");
        resource("assets/" + parts[0] + "/" + folder + "/" + parts[1] + ending);
    }

    @Test
    void everyRegisteredItemParticleAndSoundHasItsAssets() throws Exception {
        new Mixae().onInitialize(() -> () -> "mixae");
        JsonObject lang = json("assets/mixae/lang/en_us.json");
        for (class_2960 id : class_2378.field_11142.entries().keySet()) {
            assertTrue(lang.has("item.mixae." + id.getPath()), "no name for " + id);
            JsonObject model = json("assets/mixae/models/item/" + id.getPath() + ".json");
            assertAsset(model.getAsJsonObject("textures").get("layer0").getAsString(), "textures", ".png");
        }
        for (class_2960 id : class_2378.field_11141.entries().keySet()) {
            if (!id.getNamespace().equals("mixae")) continue;
            for (JsonElement texture : json("assets/mixae/particles/" + id.getPath() + ".json").getAsJsonArray("textures")) {
                String[] parts = texture.getAsString().split(":");
                assertAsset(parts[0] + ":particle/" + parts[1], "textures", ".png");
            }
        }
        JsonObject sounds = json("assets/mixae/sounds.json");
        for (Map.Entry<class_2960, ?> sound : class_2378.field_11156.entries().entrySet()) {
            assertTrue(sounds.has(sound.getKey().getPath()), "no sounds.json entry for " + sound.getKey());
            for (JsonElement file : sounds.getAsJsonObject(sound.getKey().getPath()).getAsJsonArray("sounds")) {
                assertAsset(file.getAsString(), "sounds", ".ogg");
            }
        }
    }
}
