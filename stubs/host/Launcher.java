// Stand-in for Quilt Loader starting Minecraft: reads the mod's quilt.mod.json, its mixin config and refmap, loads the
// game through a class loader that applies the mixins, then hands over to the game.
// main reads commands from standard input; tests hand run a script and read what it printed.
package host;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Launcher {
    public static void main(String[] args) throws Exception {
        // the game's log shows INFO lines, whatever level a launching Maven asked of its own log
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out);
    }

    public static void run(Reader script, PrintStream out) throws Exception {
        ClassLoader parent = Launcher.class.getClassLoader();
        JsonObject mod = readJson(parent, "quilt.mod.json");
        JsonObject mixinConfig = readJson(parent, mod.get("mixin").getAsString());
        List<String> mixins = new ArrayList<>();
        for (String side : new String[]{"mixins", "client"}) {
            if (!mixinConfig.has(side)) continue;
            for (JsonElement name : mixinConfig.getAsJsonArray(side)) mixins.add(mixinConfig.get("package").getAsString() + "." + name.getAsString());
        }
        JsonObject refmap = readJson(parent, mixinConfig.get("refmap").getAsString()).getAsJsonObject("mappings");
        MixinClassLoader classes = new MixinClassLoader(parent, mixins, refmap);
        // the targets are loaded now, so that a mixin that does not apply stops the start
        for (String target : classes.mixinsByTarget.keySet()) {
            Class.forName(target.replace('/', '.'), false, classes);
            out.println("mixin " + String.join(", ", classes.mixinsByTarget.get(target)) + " applied to " + target);
        }
        Class.forName("host.Game", true, classes).getMethod("run", JsonObject.class, Reader.class, PrintStream.class).invoke(null, mod, script, out);
    }

    public static JsonObject readJson(ClassLoader classes, String path) throws Exception {
        try (InputStream in = classes.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("missing " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
